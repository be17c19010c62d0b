/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.p0() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class J0 implements Function0 {
    public J0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.p0();
    }

    public J0(int i) {}
}
