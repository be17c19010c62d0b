/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.Y() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class K0 implements Function0 {
    public K0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.Y();
    }

    public K0(int i) {}
}
