/*
 * Exposes the static BackgroundInAppMessagePreparer.s() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public k() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.s();
    }

    public k(int i) {
    }
}
