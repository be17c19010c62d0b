/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.n0() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class Y0 implements Function0 {
    public Y0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.n0();
    }

    public Y0(int i) {}
}
