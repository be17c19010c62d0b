/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.v(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class b0 implements Function0 {
    public b0() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.v();
    }

    public b0(int i) {}
}
