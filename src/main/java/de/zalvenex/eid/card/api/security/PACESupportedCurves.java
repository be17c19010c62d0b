package de.zalvenex.eid.card.api.security;

import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Standardized elliptic curve domain parameters of PACE by parameter id (BSI TR-03110-3, ICAO
 * 9303-11), from BouncyCastle's named curves.
 */
public final class PACESupportedCurves {

  /** Ids 8 to 18; used by the eID processes too when the Config has no SecurityConfig. */
  public static final Map<Integer, X9ECParameters> ID_CURVE_MAP_EMRTD;

  static {
    final String[] names = {"secp192r1", "brainpoolP192r1", "secp224r1", "brainpoolP224r1", "secp256r1",
      "brainpoolP256r1", "brainpoolP320r1", "secp384r1", "brainpoolP384r1", "brainpoolP512r1", "secp521r1"};
    final Map<Integer, X9ECParameters> curves = new LinkedHashMap<>();
    for (int i = 0; i < names.length; i++) {
      curves.put(8 + i, ECNamedCurveTable.getByName(names[i]));
    }
    ID_CURVE_MAP_EMRTD = Collections.unmodifiableMap(curves);
  }

  private PACESupportedCurves() {
  }
}
