/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.q() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class L1 implements Function0 {
    public L1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.q();
    }

    public L1(int i) {}
}
