/*
 * Kotlin Function0 that defers the call f() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class c0 implements Function0 {
    public c0() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).f();
    }

    public c0(int i) {}
}
