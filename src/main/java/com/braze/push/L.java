/*
 * Kotlin Function0 that defers the call h() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class L implements Function0 {
    public L() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).h();
    }

    public L(int i) {}
}
