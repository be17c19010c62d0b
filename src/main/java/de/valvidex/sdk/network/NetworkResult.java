package de.valvidex.sdk.network;

/**
 * Outcome of a call to the backend.
 */
public enum NetworkResult {
    SUCCESS,
    ERROR
}
