/*
 * Kotlin Function0 whose invoke returns h.b(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class E implements Function0 {
    public E() {}

    @Override
    public final Object invoke() {
        return h.b();
    }

    public E(int i) {}
}
