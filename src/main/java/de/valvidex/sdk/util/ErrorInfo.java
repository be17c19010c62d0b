package de.valvidex.sdk.util;

/**
 * Details of an error that a screen reports beside its message.
 */
public class ErrorInfo {
}
