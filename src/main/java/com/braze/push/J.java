/*
 * Kotlin Function0 that defers the call g() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class J implements Function0 {
    public J() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).g();
    }

    public J(int i) {}
}
