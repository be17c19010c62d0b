/*
 * Kotlin Function0 whose invoke returns BrazeInternalLocationApi.e(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class t implements Function0 {
    public t() {}

    @Override
    public final Object invoke() {
        return BrazeInternalLocationApi.e();
    }

    public t(int i) {}
}
