/*
 * Kotlin Function0 whose invoke returns a.a() from this package. The int constructor argument is
 * ignored.
 */
package com.braze.events.internal.dispatchmanager;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    public d() {}

    @Override
    public final Object invoke() {
        return a.a();
    }

    public d(int i) {}
}
