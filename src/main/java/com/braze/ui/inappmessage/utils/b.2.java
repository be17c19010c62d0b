/*
 * Exposes the static BackgroundInAppMessagePreparer.q() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
    public b() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.q();
    }

    public b(int i) {
    }
}
