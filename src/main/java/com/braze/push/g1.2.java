/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.t() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class g1 implements Function0 {
    public g1() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.t();
    }

    public g1(int i) {}
}
