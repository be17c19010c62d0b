/*
 * Kotlin Function0 that defers the call s() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class O implements Function0 {
    public O() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).s();
    }

    public O(int i) {}
}
