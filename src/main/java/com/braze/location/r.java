package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class r implements Function0 {
    public r() {}

    @Override
    public final Object invoke() {
        return BrazeInternalLocationApi.j();
    }

    public r(int i) {}
}
