/*
 * Kotlin Function0 that defers the call a.b() until invoke is called.
 */
package com.braze.models.outgoing.event;

import kotlin.jvm.functions.Function0;

public final class I implements Function0 {
    public I() {}

    @Override
    public final Object invoke() {
        return a.b();
    }

    public I(int i) {}
}
