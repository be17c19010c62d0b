package de.oblelix.awf.core.events;

/**
 * Signal für das Löschen der Nutzerdaten
 */
public class DeleteAccountEvent {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public DeleteAccountEvent() {
        super();
    }
}
