/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.w() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class e1 implements Function0 {
    public e1() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.w();
    }

    public e1(int i) {}
}
