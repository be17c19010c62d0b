/*
 * Exposes the static BackgroundInAppMessagePreparer.e() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    public c() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.e();
    }

    public c(int i) {
    }
}
