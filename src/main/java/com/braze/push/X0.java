/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.X() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class X0 implements Function0 {
    public X0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.X();
    }

    public X0(int i) {}
}
