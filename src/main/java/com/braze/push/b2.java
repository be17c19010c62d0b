/*
 * Kotlin Function0 that defers the call NotificationTrampolineActivity.g() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class b2 implements Function0 {
    public b2() {}

    @Override
    public final Object invoke() {
        return NotificationTrampolineActivity.g();
    }

    public b2(int i) {}
}
