/*
 * Kotlin Function0 whose invoke returns GooglePlayLocationUtils.i(). The int constructor argument
 * is ignored.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class I implements Function0 {
    public I() {}

    @Override
    public final Object invoke() {
        return GooglePlayLocationUtils.i();
    }

    public I(int i) {}
}
