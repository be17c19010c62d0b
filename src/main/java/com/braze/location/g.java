/*
 * Kotlin Function0 whose invoke returns BrazeActionReceiver.ActionReceiver.c(). The int
 * constructor argument is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    public g() {}

    @Override
    public final Object invoke() {
        return BrazeActionReceiver.ActionReceiver.c();
    }

    public g(int i) {}
}
