/*
 * Kotlin Function0 whose invoke returns BrazeInternalLocationApi.h(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class w implements Function0 {
    public w() {}

    @Override
    public final Object invoke() {
        return BrazeInternalLocationApi.h();
    }

    public w(int i) {}
}
