/*
 * Wraps the static ViewUtils.d() call as a no-argument Kotlin Function0; both constructors do
 * nothing.
 */
package com.braze.ui.support;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public k() {
    }

    @Override
    public final Object invoke() {
        return ViewUtils.d();
    }

    public k(int i) {
    }
}
