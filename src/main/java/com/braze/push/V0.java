/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.l0() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class V0 implements Function0 {
    public V0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.l0();
    }

    public V0(int i) {}
}
