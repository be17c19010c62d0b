/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.f0() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class O0 implements Function0 {
    public O0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.f0();
    }

    public O0(int i) {}
}
