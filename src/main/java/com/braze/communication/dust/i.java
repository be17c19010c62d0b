/*
 * Kotlin Function0 whose invoke returns c.a(). The int constructor argument is ignored.
 */
package com.braze.communication.dust;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public i() {}

    @Override
    public final Object invoke() {
        return c.a();
    }

    public i(int i1) {}
}
