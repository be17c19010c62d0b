/*
 * Wraps the static UriAction.m() call as a no-argument Kotlin Function0; both constructors do
 * nothing.
 */
package com.braze.ui.actions;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    public g() {
    }

    @Override
    public final Object invoke() {
        return UriAction.m();
    }

    public g(int i) {
    }
}
