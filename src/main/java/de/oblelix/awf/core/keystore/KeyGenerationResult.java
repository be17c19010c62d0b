/*
 * Immutable outcome of a key generation: a success flag plus a message, which KeyGenerationTask
 * leaves empty on success.
 */
package de.oblelix.awf.core.keystore;

public class KeyGenerationResult {
    public final boolean success;
    public final String message;


    public KeyGenerationResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
