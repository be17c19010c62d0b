/*
 * Kotlin Function0 that defers the call b() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class T implements Function0 {
    public T() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).b();
    }

    public T(int i) {}
}
