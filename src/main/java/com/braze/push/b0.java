/*
 * Kotlin Function0 that defers the call i() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class b0 implements Function0 {
    public b0() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).i();
    }

    public b0(int i) {}
}
