/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.C() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class c1 implements Function0 {
    public c1() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.C();
    }

    public c1(int i) {}
}
