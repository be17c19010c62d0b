/*
 * Kotlin Function0 that defers the call a.c() until invoke is called.
 */
package com.braze.models.outgoing.event;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public k() {}

    @Override
    public final Object invoke() {
        return a.c();
    }

    public k(int i) {}
}
