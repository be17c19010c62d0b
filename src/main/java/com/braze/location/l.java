/*
 * Kotlin Function0 whose invoke returns BrazeActionReceiver.ActionReceiver.Companion.b(). The int
 * constructor argument is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
    public l() {}

    @Override
    public final Object invoke() {
        return BrazeActionReceiver.ActionReceiver.Companion.b();
    }

    public l(int i) {}
}
