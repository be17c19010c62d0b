/*
 * Describes a card's state, whether it is deactivated or inoperative and its retry counter, with
 * getters but no setters in this class.
 */
package de.valvidex.android.eid.models;

import org.jetbrains.annotations.NotNull;

public final class Card {

    private final boolean deactivated;
    private boolean inoperative;
    private final int retryCounter;

    @NotNull
    @Override
    public String toString() {
        return "Card(deactivated=" + this.deactivated + ", inoperative=" + this.inoperative + ", retryCounter=" + this.retryCounter + ')';
    }

    public Card() {
        // Before any real state is set, a card counts as deactivated with a retry counter of -1,
        // while inoperative keeps the boolean default false.
        deactivated = true;
        retryCounter = -1;
    }

    public final boolean getDeactivated() {
        return this.deactivated;
    }

    public final boolean getInoperative() {
        return this.inoperative;
    }

    public final int getRetryCounter() {
        return this.retryCounter;
    }
}
