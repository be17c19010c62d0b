/*
 * Kotlin Function0 that defers the call BrazeFirebaseMessagingService.Companion.d() until invoke
 * is called.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    public h() {}

    @Override
    public final Object invoke() {
        return BrazeFirebaseMessagingService.Companion.d();
    }

    public h(int i) {}
}
