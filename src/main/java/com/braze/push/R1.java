/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.b() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class R1 implements Function0 {
    public R1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.b();
    }

    public R1(int i) {}
}
