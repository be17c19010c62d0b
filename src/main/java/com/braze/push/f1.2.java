/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.L() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class f1 implements Function0 {
    public f1() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.L();
    }

    public f1(int i) {}
}
