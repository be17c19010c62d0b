/*
 * Exposes the static g() of BackgroundInAppMessagePreparer$displayPreparedInAppMessage$2 as a
 * Kotlin Function0; the int constructor ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class t implements Function0 {
    public t() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BackgroundInAppMessagePreparer$displayPreparedInAppMessage$2.g();
    }

    public t(int i) {
    }
}
