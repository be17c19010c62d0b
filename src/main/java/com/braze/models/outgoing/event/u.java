/*
 * Kotlin Function0 that keeps one String from construction and passes it to a.q on each invoke.
 */
package com.braze.models.outgoing.event;

import kotlin.jvm.functions.Function0;

public final class u implements Function0 {
    public final String a_5;

    public u(String value) {
        this.a_5 = value;
    }

    @Override
    public final Object invoke() {
        return a.q(this.a_5);
    }
}
