/*
 * Kotlin Function0 that defers the call NotificationTrampolineActivity.f() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class c2 implements Function0 {
    public c2() {}

    @Override
    public final Object invoke() {
        return NotificationTrampolineActivity.f();
    }

    public c2(int i) {}
}
