/*
 * Kotlin Function0 that defers the call m.f() until invoke is called.
 */
package com.braze.models.response;

import kotlin.jvm.functions.Function0;

public final class x implements Function0 {
    public x() {}

    @Override
    public final Object invoke() {
        return m.f();
    }

    public x(int i) {}
}
