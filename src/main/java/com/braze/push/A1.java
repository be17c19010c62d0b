/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.i() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class A1 implements Function0 {
    public A1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.i();
    }

    public A1(int i) {}
}
