/*
 * Kotlin Function0 that defers the call m() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class U implements Function0 {
    public U() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).m();
    }

    public U(int i) {}
}
