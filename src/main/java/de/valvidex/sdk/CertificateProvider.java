package de.valvidex.sdk;

/**
 * Supplied by the host for mutual TLS: the client certificate (X.509) and its RSA private key
 * (PKCS#8), used only while featureCertificate is true.
 */
public interface CertificateProvider {

    boolean featureCertificate();

    byte[] provideCertificateBytestream();

    byte[] providePrivateKeyBytestream();
}
