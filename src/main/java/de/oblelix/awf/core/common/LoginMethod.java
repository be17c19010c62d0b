/*
 * Login methods, each carrying the string stored as its setting value, e.g. FINGERPRINT is stored
 * as FINGERPRINT_V1.
 */
package de.oblelix.awf.core.common;

public enum LoginMethod {

    PASSWORD("PASSWORD"),
    DEVICEPASS("DEVICEPASS_V1"),
    FINGERPRINT("FINGERPRINT_V1");

    public final String value;

    LoginMethod(final String value) {
        this.value = value;
    }

    public String getSettingValue() {
        return value;
    }
}
