/*
 * Holds shared TLS constants: VALID_CERT_CURVES is an unmodifiable set of six named-curve OIDs,
 * three SEC prime curves and three Brainpool r1 curves, against which a certificate's curve can be
 * tested.
 */
package de.zalvenex.eid.core.tls;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TlsUtils {

	/** Curves BSI TR-02102-2 recommends for server certificates. */
	public static final Set<ASN1ObjectIdentifier> VALID_CERT_CURVES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
			SECObjectIdentifiers.secp256r1, SECObjectIdentifiers.secp384r1, SECObjectIdentifiers.secp521r1,
			TeleTrusTObjectIdentifiers.brainpoolP256r1, TeleTrusTObjectIdentifiers.brainpoolP384r1,
			TeleTrusTObjectIdentifiers.brainpoolP512r1)));

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TlsUtils() {}
}
