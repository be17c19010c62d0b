/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.t() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class X1 implements Function0 {
    public X1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.t();
    }

    public X1(int i) {}
}
