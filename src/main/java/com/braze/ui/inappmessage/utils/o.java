/*
 * Exposes the static BackgroundInAppMessagePreparer.n() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public o() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.n();
    }

    public o(int i) {
    }
}
