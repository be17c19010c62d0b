/*
 * Wraps the static UriAction.b() call as a no-argument Kotlin Function0; both constructors do
 * nothing.
 */
package com.braze.ui.actions;

import kotlin.jvm.functions.Function0;

public final class n implements Function0 {
    public n() {
    }

    @Override
    public final Object invoke() {
        return UriAction.b();
    }

    public n(int i) {
    }
}
