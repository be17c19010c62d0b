/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.Z() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class F0 implements Function0 {
    public F0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.Z();
    }

    public F0(int i) {}
}
