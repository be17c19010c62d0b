/*
 * Kotlin Function0 that defers the call l() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class X implements Function0 {
    public X() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).l();
    }

    public X(int i) {}
}
