/*
 * Exposes the static BackgroundInAppMessagePreparer.b() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
    public l() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.b();
    }

    public l(int i) {
    }
}
