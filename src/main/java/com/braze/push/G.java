/*
 * Kotlin Function0 that defers the call b() on a BrazeNotificationFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class G implements Function0 {
    public G() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationFactory.Companion) null).b();
    }

    public G(int i) {}
}
