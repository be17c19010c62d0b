/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.I() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class A0 implements Function0 {
    public A0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.I();
    }

    public A0(int i) {}
}
