package de.oblelix.awf.core.events;

/**
 * Signal für das Neuzeichnen des UIs
 */
public class RecreateUIEvent {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public RecreateUIEvent() {
        super();
    }
}
