/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.E(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class O implements Function0 {
    public O() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.E();
    }

    public O(int i) {}
}
