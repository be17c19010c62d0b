/*
 * Wraps the static UriAction.h() call as a no-argument Kotlin Function0; both constructors do
 * nothing.
 */
package com.braze.ui.actions;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    public d() {
    }

    @Override
    public final Object invoke() {
        return UriAction.h();
    }

    public d(int i) {
    }
}
