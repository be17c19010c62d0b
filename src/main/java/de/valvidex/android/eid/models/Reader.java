/*
 * Wraps an optional Card that nothing in this class assigns, so getCard returns null after
 * construction and callers must check it.
 */
package de.valvidex.android.eid.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Reader {
    @Nullable
    private Card card;

    @NotNull
    @Override
    public String toString() {
        return "Reader(card=" + this.card + ')';
    }

    public Reader() {
    }

    @Nullable
    public final Card getCard() {
        return this.card;
    }
}
