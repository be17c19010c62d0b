/*
 * Exposes the static BackgroundInAppMessagePreparer.f() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
    public j() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.f();
    }

    public j(int i) {
    }
}
