/*
 * Kotlin Function0 that defers the call m.d() until invoke is called.
 */
package com.braze.models.response;

import kotlin.jvm.functions.Function0;

public final class u implements Function0 {
    public u() {}

    @Override
    public final Object invoke() {
        return m.d();
    }

    public u(int i) {}
}
