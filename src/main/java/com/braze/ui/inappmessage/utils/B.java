/*
 * Exposes the static InAppMessageViewUtils.a() call as a Kotlin Function0; the int constructor
 * ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class B implements Function0 {
    public B() {
    }

    @Override
    public final Object invoke() {
        return InAppMessageViewUtils.a();
    }

    public B(int i) {
    }
}
