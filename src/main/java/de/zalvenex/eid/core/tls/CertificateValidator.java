/*
 * Checks a TLS server certificate in three steps. It converts the certificate to an
 * X509Certificate through a Bouncy Castle provider, then checks that it matches the host name
 * given at construction, that the current time lies within its validity period, and that its
 * public key is strong enough. Every failure surfaces as an IOException, so a caller handles each
 * rejection the same way.
 */
package de.zalvenex.eid.core.tls;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.est.jcajce.JsseDefaultHostnameAuthorizer;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.tls.ClientCertificateType;
import org.bouncycastle.tls.SignatureAlgorithm;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Collections;

class CertificateValidator {

	private final String hostName;

	private final JsseDefaultHostnameAuthorizer jsseDefaultHostnameAuthorizer;

	public CertificateValidator(final String hostName) {
		this.hostName = hostName;
		this.jsseDefaultHostnameAuthorizer = new JsseDefaultHostnameAuthorizer(Collections.emptySet());
	}

	private void validateHostname(final X509Certificate certificate) throws IOException {
		if (!jsseDefaultHostnameAuthorizer.verify(hostName, certificate)) {
			throw new IOException("Hostname validation failed");
		}
	}

	public void validate(final ZalvenexTlsCertificate serverCert) throws IOException {
		try {
			final X509Certificate x509Certificate = new JcaX509CertificateConverter()
					.setProvider(new BouncyCastleProvider())
					.getCertificate(new X509CertificateHolder(serverCert.getCertificate()));

			// The checks run in this order, and the first one to throw stops the rest.
			validateHostname(x509Certificate);
			validateValidityPeriod(x509Certificate);
			validateKey(serverCert);

		} catch (final CertificateException e) {
			throw new IOException("Failed to convert to x509certificate", e);
		}
	}

	@SuppressWarnings("checkstyle:MagicNumber")
	public void validateKey(final ZalvenexTlsCertificate serverCert) throws IOException {
		// The legacy signature algorithm is mapped to a certificate type. Only RSA and ECDSA
		// signing keys can pass; any other type falls to the default branch and is rejected.
		final short keyAlgorithm = SignatureAlgorithm.getClientCertificateType(serverCert.getLegacySignatureAlgorithm());
		boolean isValid = false;

		switch (keyAlgorithm) {
			case ClientCertificateType.rsa_sign: {
				// A 2048-bit modulus fails here, while 3072 bits or more passes.
				if (serverCert.getPubKeyRSA().getModulus().bitLength() >= 3072) {
					isValid = true;
				}
				break;
			}
			case ClientCertificateType.ecdsa_sign:
				// The curve OID is read from the key's algorithm parameters and must appear in
				// TlsUtils.VALID_CERT_CURVES.
				if (TlsUtils.VALID_CERT_CURVES.contains(ASN1ObjectIdentifier.getInstance(serverCert.getCertificate()
						.getSubjectPublicKeyInfo().getAlgorithm().getParameters()))) {
					isValid = true;
				}
				break;
			default:
				break;
		}

		if (!isValid) {
			throw new IOException("Unsupported Public Key");
		}
	}

	public void validateValidityPeriod(final X509Certificate x509Certificate) throws IOException {
		try {
			// The certificate is checked against the current system time.
			x509Certificate.checkValidity();
		} catch (CertificateExpiredException | CertificateNotYetValidException e) {
			throw new IOException("Certificate is not valid", e);
		}
	}

}
