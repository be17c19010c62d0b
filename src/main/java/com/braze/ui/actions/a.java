/*
 * Wraps the static NewsfeedAction.a() call as a no-argument Kotlin Function0; both constructors do
 * nothing.
 */
package com.braze.ui.actions;

import kotlin.jvm.functions.Function0;

public final class a implements Function0 {
    public a() {
    }

    @Override
    public final Object invoke() {
        return NewsfeedAction.a();
    }

    public a(int i) {
    }
}
