/*
 * Exposes the static BackgroundInAppMessagePreparer.m() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    public p() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.m();
    }

    public p(int i) {
    }
}
