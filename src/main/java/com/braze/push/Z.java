/*
 * Kotlin Function0 that defers the call d() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class Z implements Function0 {
    public Z() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).d();
    }

    public Z(int i) {}
}
