/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.v() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class P0 implements Function0 {
    public P0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.v();
    }

    public P0(int i) {}
}
