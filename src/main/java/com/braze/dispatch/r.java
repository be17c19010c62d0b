package com.braze.dispatch;

import kotlin.jvm.functions.Function0;

public final class r implements Function0 {
    public r() {}

    @Override
    public final Object invoke() {
        return f.a();
    }

    public r(int i) {}
}
