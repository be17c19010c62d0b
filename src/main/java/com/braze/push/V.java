/*
 * Kotlin Function0 that defers the call p() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class V implements Function0 {
    public V() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).p();
    }

    public V(int i) {}
}
