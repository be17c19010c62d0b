/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.f(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class P implements Function0 {
    public P() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.f();
    }

    public P(int i) {}
}
