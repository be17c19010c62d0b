// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api.security;
import org.bouncycastle.asn1.ASN1ObjectIdentifier; import java.util.*;
public final class PACEObjectIdentifiers { public static final List<ASN1ObjectIdentifier> DEFAULT_VALID_OIDS_EMRTD = Collections.emptyList(); }
