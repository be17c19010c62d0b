/*
 * Kotlin Function0 that defers the call m.g() until invoke is called.
 */
package com.braze.models.response;

import kotlin.jvm.functions.Function0;

public final class D implements Function0 {
    public D() {}

    @Override
    public final Object invoke() {
        return m.g();
    }

    public D(int i) {}
}
