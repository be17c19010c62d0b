/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.h0() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class S0 implements Function0 {
    public S0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.h0();
    }

    public S0(int i) {}
}
