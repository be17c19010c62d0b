package de.zalvenex.eid.core.tls;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.tls.CertificateType;
import org.bouncycastle.tls.crypto.TlsCertificate;
import org.bouncycastle.tls.crypto.impl.bc.BcTlsCertificate;
import org.bouncycastle.tls.crypto.impl.bc.BcTlsCrypto;

import java.io.IOException;
import java.security.SecureRandom;

/** The X.509 certificate type of the TLS layer, so that CertificateValidator can read it. */
public class ZalvenexTlsCertificate extends BcTlsCertificate {

	public ZalvenexTlsCertificate(final BcTlsCrypto crypto, final Certificate certificate) {
		super(crypto, certificate);
	}

	/** Crypto that hands out ZalvenexTlsCertificate for the peer's X.509 certificates. */
	static final class Crypto extends BcTlsCrypto {

		Crypto(final SecureRandom random) {
			super(random);
		}

		@Override
		public TlsCertificate createCertificate(final byte[] encoding) throws IOException {
			return new ZalvenexTlsCertificate(this, parseCertificate(encoding));
		}

		@Override
		public TlsCertificate createCertificate(final short type, final byte[] encoding) throws IOException {
			return type == CertificateType.X509 ? createCertificate(encoding) : super.createCertificate(type, encoding);
		}
	}
}
