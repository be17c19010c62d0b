/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.d0() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class L0 implements Function0 {
    public L0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.d0();
    }

    public L0(int i) {}
}
