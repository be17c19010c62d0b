/*
 * Exposes the static call c.a() as a Kotlin Function0; the int constructor ignores its argument.
 */
package com.braze.triggers.utils;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    public g() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return c.a();
    }

    public g(int i) {
    }
}
