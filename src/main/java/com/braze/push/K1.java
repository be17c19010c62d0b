/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.c() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class K1 implements Function0 {
    public K1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.c();
    }

    public K1(int i) {}
}
