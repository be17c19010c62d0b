/*
 * Kotlin Function0 whose invoke returns h.c(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class D implements Function0 {
    public D() {}

    @Override
    public final Object invoke() {
        return h.c();
    }

    public D(int i) {}
}
