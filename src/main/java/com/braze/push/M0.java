/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.j() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class M0 implements Function0 {
    public M0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.j();
    }

    public M0(int i) {}
}
