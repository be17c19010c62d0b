/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.r0() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class f0 implements Function0 {
    public f0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.r0();
    }

    public f0(int i) {}
}
