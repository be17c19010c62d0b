/*
 * Kotlin Function0 that defers the call NotificationTrampolineActivity.a() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class Y1 implements Function0 {
    public Y1() {}

    @Override
    public final Object invoke() {
        return NotificationTrampolineActivity.a();
    }

    public Y1(int i) {}
}
