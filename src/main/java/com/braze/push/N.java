/*
 * Kotlin Function0 that defers the call q() on a BrazeNotificationStyleFactory.Companion-typed
 * expression until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class N implements Function0 {
    public N() {}

    @Override
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).q();
    }

    public N(int i) {}
}
