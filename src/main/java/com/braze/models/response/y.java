/*
 * Kotlin Function0 that defers the call m.e() until invoke is called.
 */
package com.braze.models.response;

import kotlin.jvm.functions.Function0;

public final class y implements Function0 {
    public y() {}

    @Override
    public final Object invoke() {
        return m.e();
    }

    public y(int i) {}
}
