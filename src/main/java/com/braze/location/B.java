/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.K(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class B implements Function0 {
    public B() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.K();
    }

    public B(int i) {}
}
