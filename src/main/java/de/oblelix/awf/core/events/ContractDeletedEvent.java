package de.oblelix.awf.core.events;

/**
 * Signalisiert das gelöschte Kontos des eingeloggten Benutzers
 */
public class ContractDeletedEvent {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public ContractDeletedEvent() {
        super();
    }
}
