/*
 * Kotlin Function0 whose invoke returns f.g(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class y implements Function0 {
    public y() {}

    @Override
    public final Object invoke() {
        return f.g();
    }

    public y(int i) {}
}
