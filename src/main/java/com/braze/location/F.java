/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.s(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class F implements Function0 {
    public F() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.s();
    }

    public F(int i) {}
}
