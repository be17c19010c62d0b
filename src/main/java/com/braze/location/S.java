/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.w(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class S implements Function0 {
    public S() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.w();
    }

    public S(int i) {}
}
