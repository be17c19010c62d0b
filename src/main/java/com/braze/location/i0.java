/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.o(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class i0 implements Function0 {
    public i0() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.o();
    }

    public i0(int i) {}
}
