/*
 * Wraps the static UriAction.l() call as a no-argument Kotlin Function0; both constructors do
 * nothing.
 */
package com.braze.ui.actions;

import kotlin.jvm.functions.Function0;

public final class e implements Function0 {
    public e() {
    }

    @Override
    public final Object invoke() {
        return UriAction.l();
    }

    public e(int i) {
    }
}
