/*
 * Kotlin Function0 whose invoke returns h.d(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class F implements Function0 {
    public F() {}

    @Override
    public final Object invoke() {
        return h.d();
    }

    public F(int i) {}
}
