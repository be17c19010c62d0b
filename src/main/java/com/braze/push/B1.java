/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.j() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class B1 implements Function0 {
    public B1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.j();
    }

    public B1(int i) {}
}
