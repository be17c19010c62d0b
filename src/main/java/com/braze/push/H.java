/*
 * Kotlin Function0 that defers the call c() on a BrazeNotificationFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class H implements Function0 {
    public H() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationFactory.Companion) null).c();
    }

    public H(int i) {}
}
