/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.x() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class S1 implements Function0 {
    public S1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.x();
    }

    public S1(int i) {}
}
