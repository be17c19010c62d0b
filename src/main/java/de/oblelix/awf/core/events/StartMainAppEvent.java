package de.oblelix.awf.core.events;

/**
 * Signal für das Starten der MainApp
 */
public class StartMainAppEvent {

    /**
     * Carries no data; the event type alone is the signal.
     */
    public StartMainAppEvent() {
        super();
    }
}
