/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.a() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class h1 implements Function0 {
    public h1() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.a();
    }

    public h1(int i) {}
}
