/*
 * Kotlin Function0 that defers the call NotificationTrampolineActivity.c() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class Z1 implements Function0 {
    public Z1() {}

    @Override
    public final Object invoke() {
        return NotificationTrampolineActivity.c();
    }

    public Z1(int i) {}
}
