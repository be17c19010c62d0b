/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.h() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class a1 implements Function0 {
    public a1() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.h();
    }

    public a1(int i) {}
}
