/*
 * Kotlin Function0 whose invoke returns f.e(). The int constructor argument is ignored.
 */
package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class q implements Function0 {
    public q() {}

    @Override
    public final Object invoke() {
        return f.e();
    }

    public q(int i) {}
}
