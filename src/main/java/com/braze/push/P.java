/*
 * Kotlin Function0 that defers the call o() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class P implements Function0 {
    public P() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).o();
    }

    public P(int i) {}
}
