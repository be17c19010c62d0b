/*
 * Kotlin Function0 that defers the call m.c() until invoke is called.
 */
package com.braze.models.response;

import kotlin.jvm.functions.Function0;

public final class A implements Function0 {
    public A() {}

    @Override
    public final Object invoke() {
        return m.c();
    }

    public A(int i) {}
}
