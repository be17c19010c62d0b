/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.x(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class e0 implements Function0 {
    public e0() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.x();
    }

    public e0(int i) {}
}
