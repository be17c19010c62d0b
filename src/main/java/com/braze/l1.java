/*
 * Kotlin Function0 whose invoke returns Braze.d0(). The int constructor argument is ignored.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class l1 implements Function0 {
    public l1() {}

    @Override
    public final Object invoke() {
        return Braze.d0();
    }

    public l1(int i) {}
}
