/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.M(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class J implements Function0 {
    public J() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.M();
    }

    public J(int i) {}
}
