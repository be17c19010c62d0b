/*
 * Exposes the static call c.b() as a Kotlin Function0; the int constructor ignores its argument.
 */
package com.braze.triggers.utils;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
    public j() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return c.b();
    }

    public j(int i) {
    }
}
