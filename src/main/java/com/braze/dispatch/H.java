/*
 * Kotlin Function0 whose invoke returns h.a(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class H implements Function0 {
    public H() {}

    @Override
    public final Object invoke() {
        return h.a();
    }

    public H(int i) {}
}
