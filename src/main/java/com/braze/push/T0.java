/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.i() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class T0 implements Function0 {
    public T0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.i();
    }

    public T0(int i) {}
}
