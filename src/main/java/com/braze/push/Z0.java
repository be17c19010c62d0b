/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.T() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class Z0 implements Function0 {
    public Z0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.T();
    }

    public Z0(int i) {}
}
