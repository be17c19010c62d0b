/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.g(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class m0 implements Function0 {
    public m0() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.g();
    }

    public m0(int i) {}
}
