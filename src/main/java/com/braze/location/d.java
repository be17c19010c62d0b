/*
 * Kotlin Function0 whose invoke returns BrazeActionReceiver.b(). The int constructor argument is
 * ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    public d() {}

    @Override
    public final Object invoke() {
        return BrazeActionReceiver.b();
    }

    public d(int i) {}
}
