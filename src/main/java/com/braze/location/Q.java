/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.l(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class Q implements Function0 {
    public Q() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.l();
    }

    public Q(int i) {}
}
