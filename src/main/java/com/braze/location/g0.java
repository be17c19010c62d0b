/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.H(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class g0 implements Function0 {
    public g0() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.H();
    }

    public g0(int i) {}
}
