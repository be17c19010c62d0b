/*
 * Carries a certificate's effective and expiration dates as plain strings behind read-only
 * getters, without parsing or comparing them.
 */
package de.valvidex.android.eid.models;

import org.jetbrains.annotations.NotNull;

public final class CertificateValidity {
    @NotNull
    private final String effectiveDate;
    @NotNull
    private final String expirationDate;

    @NotNull
    @Override
    public String toString() {
        return "CertificateValidity(effectiveDate=" + this.effectiveDate + ", expirationDate=" + this.expirationDate + ')';
    }

    public CertificateValidity() {
        // Both dates start as empty strings rather than null, so the @NotNull getters and toString
        // never yield null for an object built here.
        this.effectiveDate = "";
        this.expirationDate = "";
    }

    @NotNull
    public final String getExpirationDate() {
        return this.expirationDate;
    }

    @NotNull
    public final String getEffectiveDate() {
        return this.effectiveDate;
    }

}
