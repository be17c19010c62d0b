/*
 * Kotlin Function0 that defers the call BrazeNotificationActionUtils.d() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class B implements Function0 {
    public B() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationActionUtils.d();
    }

    public B(int i) {}
}
