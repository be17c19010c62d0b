/*
 * Kotlin Function0 whose invoke returns e.a(). The int constructor argument is ignored.
 */
package com.braze.communication;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public k() {}

    @Override
    public final Object invoke() {
        return e.a();
    }

    public k(int i) {}
}
