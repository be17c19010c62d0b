/*
 * Exposes the static BackgroundInAppMessagePreparer.o() call as a Kotlin Function0; the int
 * constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
    public m() {
    }

    @Override
    public final Object invoke() {
        return BackgroundInAppMessagePreparer.o();
    }

    public m(int i) {
    }
}
