/*
 * Kotlin Function0 whose invoke returns g.a(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class C implements Function0 {
    public C() {}

    @Override
    public final Object invoke() {
        return g.a();
    }

    public C(int i) {}
}
