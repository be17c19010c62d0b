/*
 * Kotlin Function0 whose invoke returns g.e(). The int constructor argument is ignored.
 */
package com.braze.communication.dust;

import kotlin.jvm.functions.Function0;

public final class q implements Function0 {
    public q() {}

    @Override
    public final Object invoke() {
        return g.e();
    }

    public q(int i) {}
}
