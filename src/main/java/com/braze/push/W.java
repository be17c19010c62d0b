/*
 * Kotlin Function0 that defers the call t() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class W implements Function0 {
    public W() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).t();
    }

    public W(int i) {}
}
