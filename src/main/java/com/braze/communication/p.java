/*
 * Kotlin Function0 whose invoke returns g.b(). The int constructor argument is ignored.
 */
package com.braze.communication;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    public p() {}

    @Override
    public final Object invoke() {
        return g.b();
    }

    public p(int i) {}
}
