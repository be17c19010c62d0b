/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.P() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class e0 implements Function0 {
    public e0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.P();
    }

    public e0(int i) {}
}
