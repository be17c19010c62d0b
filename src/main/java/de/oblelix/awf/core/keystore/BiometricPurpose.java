/*
 * Names three reasons for biometric use; allPurposes returns all of them in a newly created array.
 */
package de.oblelix.awf.core.keystore;

public enum BiometricPurpose {
    STORE_NEW_PASSWORD,
    INITIALIZE,
    LOGIN;

    public static BiometricPurpose[] allPurposes() {
        return new BiometricPurpose[]{STORE_NEW_PASSWORD, INITIALIZE, LOGIN};
    }
}
