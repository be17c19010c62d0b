package de.oblelix.awf.core.keystore;

/**
 * Exception thrown when key generation fails for the user
 */
public class KeyGenerationException extends Exception {
    public KeyGenerationException (String errorMsg) {
        super(errorMsg);
    }

    /**
     * code is not stored. Only the message is kept.
     */
    public KeyGenerationException (String errorMsg, int code) {
        super(errorMsg);
    }
}
