/*
 * Kotlin Function0 that defers the call e() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class K implements Function0 {
    public K() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).e();
    }

    public K(int i) {}
}
