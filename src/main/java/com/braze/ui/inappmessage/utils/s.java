/*
 * Exposes the static BackgroundInAppMessagePreparer.c() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class s implements Function0 {
    public s() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.c();
    }

    public s(int i) {
    }
}
