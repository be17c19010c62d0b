/*
 * Kotlin Function0 that defers the call m.i() until invoke is called.
 */
package com.braze.models.response;

import kotlin.jvm.functions.Function0;

public final class v implements Function0 {
    public v() {}

    @Override
    public final Object invoke() {
        return m.i();
    }

    public v(int i) {}
}
