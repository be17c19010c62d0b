/*
 * Kotlin Function0 whose invoke returns BrazeInternalLocationApi.d(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class x implements Function0 {
    public x() {}

    @Override
    public final Object invoke() {
        return BrazeInternalLocationApi.d();
    }

    public x(int i) {}
}
