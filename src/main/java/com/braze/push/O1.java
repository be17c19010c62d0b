/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.v() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class O1 implements Function0 {
    public O1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.v();
    }

    public O1(int i) {}
}
