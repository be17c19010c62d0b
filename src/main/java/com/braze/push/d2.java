/*
 * Kotlin Function0 that defers the call NotificationTrampolineActivity.e() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class d2 implements Function0 {
    public d2() {}

    @Override
    public final Object invoke() {
        return NotificationTrampolineActivity.e();
    }

    public d2(int i) {}
}
