// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api.security;
import org.bouncycastle.asn1.x9.X9ECParameters; import java.util.*;
public final class PACESupportedCurves { public static final Map<Integer, X9ECParameters> ID_CURVE_MAP_EMRTD = Collections.emptyMap(); }
