/*
 * Compares two com.braze.triggers.actions.a values by delegating to b.a; arguments of any other
 * type throw ClassCastException.
 */
package com.braze.triggers.utils;

import java.util.Comparator;

public final class d implements Comparator {
    public d() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return b.a((com.braze.triggers.actions.a) first, (com.braze.triggers.actions.a) second);
    }

    public d(int i) {
    }
}
