/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.t0() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class d1 implements Function0 {
    public d1() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.t0();
    }

    public d1(int i) {}
}
