package de.oblelix.awf.core.events;

/**
 * Signal für das Schließen der Nutzerdaten
 */
public class CloseAccountEvent {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public CloseAccountEvent() {
        super();
    }
}
