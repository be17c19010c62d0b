// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
import org.bouncycastle.asn1.ASN1ObjectIdentifier; import org.bouncycastle.asn1.x9.X9ECParameters; import java.util.*;
public final class SecurityConfigBuilder { public SecurityConfigBuilder addAllValidPACEOids(Iterable<? extends ASN1ObjectIdentifier> i){return this;} public SecurityConfigBuilder putAllPACEIdCurveMap(Map<Integer, ? extends X9ECParameters> m){return this;} public SecurityConfig build(){return null;} }
