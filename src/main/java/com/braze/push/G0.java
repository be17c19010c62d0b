/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.l() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class G0 implements Function0 {
    public G0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.l();
    }

    public G0(int i) {}
}
