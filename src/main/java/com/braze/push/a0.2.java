/*
 * Kotlin Function0 that defers the call u() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class a0 implements Function0 {
    public a0() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).u();
    }

    public a0(int i) {}
}
