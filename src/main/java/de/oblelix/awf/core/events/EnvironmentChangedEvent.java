/*
 * Event object that carries the name of the newly selected environment as an immutable string.
 */
package de.oblelix.awf.core.events;

/**
 * Signalisiert das Umstellen der Umgebung
 */
@SuppressWarnings("WeakerAccess")
public class EnvironmentChangedEvent {
    public final String env;

    public EnvironmentChangedEvent(String env) {
        this.env = env;
    }

    public String getEnv() {
        return env;
    }
}
