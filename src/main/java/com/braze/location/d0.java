/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.e(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class d0 implements Function0 {
    public d0() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.e();
    }

    public d0(int i) {}
}
