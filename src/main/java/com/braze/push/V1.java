/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.f() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class V1 implements Function0 {
    public V1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.f();
    }

    public V1(int i) {}
}
