// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
import org.bouncycastle.asn1.ASN1ObjectIdentifier; import org.bouncycastle.asn1.x9.X9ECParameters; import java.util.*;
public interface SecurityConfig { List<ASN1ObjectIdentifier> getValidPACEOids(); Map<Integer, X9ECParameters> getPACEIdCurveMap(); }
