/*
 * Exposes the static BackgroundInAppMessagePreparer.k() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class a implements Function0 {
    public a() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.k();
    }

    public a(int i) {
    }
}
