/*
 * Kotlin Function0 that defers the call j() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class Q implements Function0 {
    public Q() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).j();
    }

    public Q(int i) {}
}
