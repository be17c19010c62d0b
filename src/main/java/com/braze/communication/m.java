/*
 * Kotlin Function0 whose invoke returns e.b(). The int constructor argument is ignored.
 */
package com.braze.communication;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
    public m() {}

    @Override
    public final Object invoke() {
        return e.b();
    }

    public m(int i) {}
}
