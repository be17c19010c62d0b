/*
 * Kotlin Function0 whose invoke returns g.a(). The int constructor argument is ignored.
 */
package com.braze.communication.dust;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
    public m() {}

    @Override
    public final Object invoke() {
        return g.a();
    }

    public m(int i) {}
}
