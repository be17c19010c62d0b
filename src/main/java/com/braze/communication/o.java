/*
 * Kotlin Function0 whose invoke returns g.a(). The int constructor argument is ignored.
 */
package com.braze.communication;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public o() {}

    @Override
    public final Object invoke() {
        return g.a();
    }

    public o(int i) {}
}
