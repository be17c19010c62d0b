/*
 * Kotlin Function0 that defers the call c() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class d0 implements Function0 {
    public d0() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).c();
    }

    public d0(int i) {}
}
