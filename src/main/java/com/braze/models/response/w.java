/*
 * Kotlin Function0 that defers the call m.h() until invoke is called.
 */
package com.braze.models.response;

import kotlin.jvm.functions.Function0;

public final class w implements Function0 {
    public w() {}

    @Override
    public final Object invoke() {
        return m.h();
    }

    public w(int i) {}
}
