/*
 * Kotlin Function0 whose invoke returns f.h(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public z() {}

    @Override
    public final Object invoke() {
        return f.h();
    }

    public z(int i) {}
}
