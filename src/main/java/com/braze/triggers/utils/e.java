/*
 * Exposes the static call c.c() as a Kotlin Function0; the int constructor ignores its argument.
 */
package com.braze.triggers.utils;

import kotlin.jvm.functions.Function0;

public final class e implements Function0 {
    public e() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return c.c();
    }

    public e(int i) {
    }
}
