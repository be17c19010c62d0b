/*
 * Wraps the static ViewUtils.e() call as a no-argument Kotlin Function0; both constructors do
 * nothing.
 */
package com.braze.ui.support;

import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    public h() {
    }

    @Override
    public final Object invoke() {
        return ViewUtils.e();
    }

    public h(int i) {
    }
}
