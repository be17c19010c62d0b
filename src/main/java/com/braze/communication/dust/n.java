/*
 * Kotlin Function0 whose invoke returns g.d(). The int constructor argument is ignored.
 */
package com.braze.communication.dust;

import kotlin.jvm.functions.Function0;

public final class n implements Function0 {
    public n() {}

    @Override
    public final Object invoke() {
        return g.d();
    }

    public n(int i) {}
}
