/*
 * Kotlin Function0 that defers the call NotificationTrampolineActivity.b() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class e2 implements Function0 {
    public e2() {}

    @Override
    public final Object invoke() {
        return NotificationTrampolineActivity.b();
    }

    public e2(int i) {}
}
