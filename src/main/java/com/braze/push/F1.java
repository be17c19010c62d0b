/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.o() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class F1 implements Function0 {
    public F1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.o();
    }

    public F1(int i) {}
}
