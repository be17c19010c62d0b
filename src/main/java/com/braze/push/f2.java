/*
 * Kotlin Function0 that defers the call NotificationTrampolineActivity$onResume$7.g() until invoke
 * is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class f2 implements Function0 {
    public f2() {}

    @Override
    public final Object invoke() {
        return NotificationTrampolineActivity$onResume$7.g();
    }

    public f2(int i) {}
}
