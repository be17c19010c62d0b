/*
 * Kotlin Function0 whose invoke returns f.j(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class n implements Function0 {
    public n() {}

    @Override
    public final Object invoke() {
        return f.j();
    }

    public n(int i) {}
}
