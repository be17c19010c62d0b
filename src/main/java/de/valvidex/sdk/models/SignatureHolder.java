/*
 * Mutable wrapper holding one SignatureData object, which it reads and replaces through a getter
 * and setter.
 */
package de.valvidex.sdk.models;

public class SignatureHolder {
    SignatureData signature;

    public SignatureData getSignature() {
        return signature;
    }

    public void setSignature(SignatureData signature) {
        this.signature = signature;
    }

    public SignatureHolder(SignatureData signature) {
        this.signature = signature;
    }
}
