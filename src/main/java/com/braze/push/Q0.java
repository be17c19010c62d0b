/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.g() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class Q0 implements Function0 {
    public Q0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.g();
    }

    public Q0(int i) {}
}
