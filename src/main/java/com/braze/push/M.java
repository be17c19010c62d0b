/*
 * Kotlin Function0 that defers the call k() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class M implements Function0 {
    public M() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).k();
    }

    public M(int i) {}
}
