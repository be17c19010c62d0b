/*
 * Wraps the static ViewUtils.c() call as a no-argument Kotlin Function0; both constructors do
 * nothing.
 */
package com.braze.ui.support;

import kotlin.jvm.functions.Function0;

public final class f implements Function0 {
    public f() {
    }

    @Override
    public final Object invoke() {
        return ViewUtils.c();
    }

    public f(int i) {
    }
}
