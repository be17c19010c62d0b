/*
 * Checked exception that pairs a message with the exception that caused it.
 */
package de.oblelix.awf.core.exceptions;

public class InvalidCredentialsException extends Exception {
    public InvalidCredentialsException(String message, Exception original) {
        super(message, original);
    }
}
