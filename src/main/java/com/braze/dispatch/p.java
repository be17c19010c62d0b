/*
 * Kotlin Function0 whose invoke returns f.d(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    public p() {}

    @Override
    public final Object invoke() {
        return f.d();
    }

    public p(int i) {}
}
