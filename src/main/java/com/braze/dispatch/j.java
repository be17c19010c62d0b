/*
 * Kotlin Function0 whose invoke returns c.b(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
    public j() {}

    @Override
    public final Object invoke() {
        return c.b();
    }

    public j(int i) {}
}
