/*
 * Kotlin Function0 that defers the call b.b() until invoke is called.
 */
package com.braze.models.outgoing.event;

import kotlin.jvm.functions.Function0;

public final class K implements Function0 {
    public K() {}

    @Override
    public final Object invoke() {
        return b.b();
    }

    public K(int i) {}
}
