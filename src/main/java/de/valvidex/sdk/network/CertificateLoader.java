package de.valvidex.sdk.network;

import de.valvidex.sdk.CertificateProvider;
import de.valvidex.sdk.SdkConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

public class CertificateLoader {
    /**
     * Loads the client certificate from the configured certificate provider.
     *
     * @return the certificate chain, or null if no provider is set or the feature is disabled.
     * @throws CertificateException if the certificate cannot be parsed.
     * @throws IOException          if the certificate stream cannot be closed.
     */
    public X509Certificate[] loadCertificates() throws CertificateException, IOException {
        final CertificateProvider certificateProvider = SdkConfig.certificateProvider;
        // loadPrivateKey uses the same check, so both return null together under the same provider
        // state.
        if (certificateProvider == null || !certificateProvider.featureCertificate()) {
            return null;
        }

        final CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        byte[] certBytes = certificateProvider.provideCertificateBytestream();

        X509Certificate cert;
        // try-with-resources closes the stream even when parsing throws. That close is where the
        // declared IOException can come from.
        try (InputStream certstream = new ByteArrayInputStream(certBytes)) {
            // Only the first certificate in the bytes is read, so the returned chain always has
            // exactly one entry.
            cert = (X509Certificate) certFactory.generateCertificate(certstream);
        }

        return new X509Certificate[]{cert};
    }

    /**
     * Loads the client certificate's RSA private key (PKCS#8) from the configured certificate provider.
     *
     * @return the private key, or null if no provider is set or the feature is disabled.
     * @throws NoSuchAlgorithmException if RSA is not available.
     * @throws InvalidKeySpecException  if the key bytes are invalid.
     */
    public PrivateKey loadPrivateKey() throws NoSuchAlgorithmException, InvalidKeySpecException {

        final CertificateProvider certificateProvider = SdkConfig.certificateProvider;
        if (certificateProvider == null || !certificateProvider.featureCertificate()) {
            return null;
        }

        byte[] pkBytes = certificateProvider.providePrivateKeyBytestream();

        // The bytes must be an RSA key in PKCS#8 encoding, or generatePrivate throws
        // InvalidKeySpecException.
        final KeyFactory kf = KeyFactory.getInstance("RSA");
        final PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(pkBytes);

        return kf.generatePrivate(keySpec);
    }
}
