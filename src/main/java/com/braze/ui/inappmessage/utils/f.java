/*
 * Exposes the static BackgroundInAppMessagePreparer.j() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class f implements Function0 {
    public f() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.j();
    }

    public f(int i) {
    }
}
