/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.m() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class C1 implements Function0 {
    public C1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.m();
    }

    public C1(int i) {}
}
