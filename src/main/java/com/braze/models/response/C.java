/*
 * Kotlin Function0 that defers the call m.a() until invoke is called.
 */
package com.braze.models.response;

import kotlin.jvm.functions.Function0;

public final class C implements Function0 {
    public C() {}

    @Override
    public final Object invoke() {
        return m.a();
    }

    public C(int i) {}
}
