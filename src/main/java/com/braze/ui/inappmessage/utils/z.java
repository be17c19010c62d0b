/*
 * Exposes the static InAppMessageViewUtils.b() call as a Kotlin Function0; the int constructor
 * ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public z() {
    }

    @Override
    public final Object invoke() {
        return InAppMessageViewUtils.b();
    }

    public z(int i) {
    }
}
