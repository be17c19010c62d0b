/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package de.oblelix.awf.core.exceptions;

public class StoreLoginDataException extends RuntimeException {
    public StoreLoginDataException(String message) {
        super(message);
    }
}
