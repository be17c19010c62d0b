/*
 * Kotlin Function0 whose invoke returns BrazeActionReceiver.a(). The int constructor argument is
 * ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    public c() {}

    @Override
    public final Object invoke() {
        return BrazeActionReceiver.a();
    }

    public c(int i) {}
}
