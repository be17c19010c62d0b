package de.zalvenex.eid.core.api.process;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.util.List;
import java.util.Map;

/**
 * PACE protocols and standardized domain parameters (by parameter id) a process accepts.
 */
public interface SecurityConfig {
  List<ASN1ObjectIdentifier> getValidPACEOids();

  Map<Integer, X9ECParameters> getPACEIdCurveMap();
}
