/*
 * Kotlin Function0 that defers the call BrazePushReceiver.Companion.a() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class G1 implements Function0 {
    public G1() {}

    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.a();
    }

    public G1(int i) {}
}
