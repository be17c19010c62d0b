/*
 * Collects PACE OIDs and curves, then build freezes copies of both into an unmodifiable
 * SecurityConfig. Later additions to the builder never reach a SecurityConfig already built. Calls
 * can be chained and repeated, and each one adds to what came before.
 */
package de.zalvenex.eid.core.api.process;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SecurityConfigBuilder {

  private final List<ASN1ObjectIdentifier> validPACEOids = new ArrayList<>();
  private final Map<Integer, X9ECParameters> paceIdCurveMap = new LinkedHashMap<>();

  /**
   * Appends in iteration order and keeps duplicates.
   */
  public SecurityConfigBuilder addAllValidPACEOids(final Iterable<? extends ASN1ObjectIdentifier> oids) {
    for (final ASN1ObjectIdentifier oid : oids) {
      validPACEOids.add(oid);
    }
    return this;
  }

  public SecurityConfigBuilder putAllPACEIdCurveMap(final Map<Integer, ? extends X9ECParameters> curves) {
    // Insertion order is kept. A later curve for an id already present replaces the earlier one,
    // as Map.putAll does.
    paceIdCurveMap.putAll(curves);
    return this;
  }

  public SecurityConfig build() {
    // The copies are taken before wrapping, so the built lists and maps are fixed and reject
    // changes.
    final List<ASN1ObjectIdentifier> oids = Collections.unmodifiableList(new ArrayList<>(validPACEOids));
    final Map<Integer, X9ECParameters> curves = Collections.unmodifiableMap(new LinkedHashMap<>(paceIdCurveMap));
    return new SecurityConfig() {
      @Override
      public List<ASN1ObjectIdentifier> getValidPACEOids() {
        return oids;
      }

      @Override
      public Map<Integer, X9ECParameters> getPACEIdCurveMap() {
        return curves;
      }
    };
  }
}
