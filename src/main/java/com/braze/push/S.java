/*
 * Kotlin Function0 that defers the call a() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class S implements Function0 {
    public S() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).a();
    }

    public S(int i) {}
}
