/*
 * Kotlin Function0 that defers the call BrazeNotificationFactory.a() until invoke is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class E implements Function0 {
    public E() {}

    @Override
    public final Object invoke() {
        return BrazeNotificationFactory.a();
    }

    public E(int i) {}
}
