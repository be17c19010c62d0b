/*
 * Kotlin Function0 that defers the call BrazeNotificationUtils.N() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class I0 implements Function0 {
    public I0() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationUtils.N();
    }

    public I0(int i) {}
}
