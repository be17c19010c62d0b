/*
 * Exposes the static InAppMessageViewUtils.c() call as a Kotlin Function0; the int constructor
 * ignores its argument.
 */
package com.braze.ui.inappmessage.utils;

import kotlin.jvm.functions.Function0;

public final class A implements Function0 {
    public A() {
    }

    @Override
    public final Object invoke() {
        return InAppMessageViewUtils.c();
    }

    public A(int i) {
    }
}
