/*
 * Holds a decoded PACEInfo and reads meaning out of its protocol OID: the last arc picks the
 * cipher and the arcs before it name the mapping. getInstance takes the sequence's first element
 * as the OID and its second as the version. The optional parameter id comes from optionalInteger
 * in SecurityInfo.
 */
package de.zalvenex.eid.card.asn1.pace;

import de.zalvenex.eid.card.asn1.SecurityInfo;
import de.zalvenex.eid.card.crypto.keygeneration.CipherAlgorithm;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * PACEInfo ::= SEQUENCE { protocol OID, version INTEGER, parameterId INTEGER OPTIONAL }
 * (BSI TR-03110-3 A.1.1.1).
 */
public final class PACEInfo extends SecurityInfo {

  public static final ASN1ObjectIdentifier ID_PACE = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.4");
  /**
   * id-PACE with arc 2 appended, giving 0.4.0.127.0.7.2.2.4.2; a full protocol OID adds one more
   * arc for the cipher.
   */
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_GM = ID_PACE.branch("2");

  private final int version;
  /**
   * Null when the sequence has no parameter id; getParameterId turns that into an empty Optional.
   */
  private final Integer parameterId;

  private PACEInfo(final ASN1ObjectIdentifier protocol, final int version, final Integer parameterId) {
    super(protocol);
    this.version = version;
    this.parameterId = parameterId;
  }

  public static PACEInfo getInstance(final ASN1Sequence s) {
    return new PACEInfo(ASN1ObjectIdentifier.getInstance(s.getObjectAt(0)),
        ASN1Integer.getInstance(s.getObjectAt(1)).intValueExact(),
        optionalInteger(s));
  }

  @Override
  public int getVersion() {
    return version;
  }

  public Optional<Integer> getParameterId() {
    return Optional.ofNullable(parameterId);
  }

  /** The mapping's OID without the cipher arc, e.g. id-PACE-ECDH-GM. */
  public ASN1ObjectIdentifier getMappingOid() {
    final String id = getProtocolOid().getId();
    // Cuts at the last dot, so 0.4.0.127.0.7.2.2.4.2.2 becomes 0.4.0.127.0.7.2.2.4.2.
    return new ASN1ObjectIdentifier(id.substring(0, id.lastIndexOf('.')));
  }

  /** The last arc: 1 3DES, 2 AES-128, 3 AES-192, 4 AES-256. */
  public CipherAlgorithm getCipherAlgorithm() {
    final String id = getProtocolOid().getId();
    // Only the text after the last dot counts, e.g. an OID ending in 4.2.2 gives "2" and AES128;
    // any other arc throws.
    switch (id.substring(id.lastIndexOf('.') + 1)) {
      case "1":
        return CipherAlgorithm.DESede;
      case "2":
        return CipherAlgorithm.AES128;
      case "3":
        return CipherAlgorithm.AES192;
      case "4":
        return CipherAlgorithm.AES256;
      default:
        throw new IllegalArgumentException("Unknown PACE cipher in " + id);
    }
  }
}
