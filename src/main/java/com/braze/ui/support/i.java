/*
 * Wraps the static ViewUtils.g() call as a no-argument Kotlin Function0; both constructors do
 * nothing.
 */
package com.braze.ui.support;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public i() {
    }

    @Override
    public final Object invoke() {
        return ViewUtils.g();
    }

    public i(int i1) {
    }
}
