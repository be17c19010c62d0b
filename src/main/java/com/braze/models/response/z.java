/*
 * Kotlin Function0 that defers the call m.b() until invoke is called.
 */
package com.braze.models.response;

import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public z() {}

    @Override
    public final Object invoke() {
        return m.b();
    }

    public z(int i) {}
}
