/*
 * Exposes the static h() of BackgroundInAppMessagePreparer$prepareInAppMessageForDisplay$1 as a
 * Kotlin Function0; the int constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class u implements Function0 {
    public u() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BackgroundInAppMessagePreparer$prepareInAppMessageForDisplay$1.h();
    }

    public u(int i) {
    }
}
