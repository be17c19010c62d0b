// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.tls;
public final class TlsUtils { public static final java.util.Set<org.bouncycastle.asn1.ASN1ObjectIdentifier> VALID_CERT_CURVES = java.util.Collections.emptySet(); }
