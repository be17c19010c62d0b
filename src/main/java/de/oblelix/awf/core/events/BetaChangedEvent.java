/*
 * Event object that carries a new beta flag value, as a string, from the code that posts it to its
 * subscribers.
 */
package de.oblelix.awf.core.events;

/**
 * Signalisiert das Beta-Flag geändert wurde
 */
@SuppressWarnings("WeakerAccess")
public class BetaChangedEvent {
    public final String betaValue;

    public BetaChangedEvent(String betaValue) {
        this.betaValue = betaValue;
    }

    public String getBetaValue() {
        return betaValue;
    }
}
