package de.zalvenex.eid.card.asn1.pace;

import de.zalvenex.eid.card.asn1.SecurityInfo;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * PACEDomainParameterInfo ::= SEQUENCE { protocol OID (id-PACE-DH-GM etc.), domainParameter
 * AlgorithmIdentifier, parameterId INTEGER OPTIONAL } (BSI TR-03110-3 A.1.1.1).
 */
public final class PACEDomainParameterInfo extends SecurityInfo {

  /** standardizedDomainParameters: the AlgorithmIdentifier's parameter is the standard id. */
  public static final ASN1ObjectIdentifier STANDARDIZED_DOMAIN_PARAMETERS = new ASN1ObjectIdentifier("0.4.0.127.0.7.1.2");

  private final AlgorithmIdentifier domainParameter;
  private final Integer parameterId;

  private PACEDomainParameterInfo(final ASN1ObjectIdentifier protocol, final AlgorithmIdentifier domainParameter,
      final Integer parameterId) {
    super(protocol);
    this.domainParameter = domainParameter;
    this.parameterId = parameterId;
  }

  /** id-PACE-{DH,ECDH}-{GM,IM} or id-PACE-ECDH-CAM: PACE OIDs with 10 arcs. */
  public static boolean isDomainParameterOid(final ASN1ObjectIdentifier oid) {
    return oid.on(PACEInfo.ID_PACE) && oid.getId().split("\\.").length == 10;
  }

  public static PACEDomainParameterInfo getInstance(final ASN1Sequence s) {
    return new PACEDomainParameterInfo(ASN1ObjectIdentifier.getInstance(s.getObjectAt(0)),
        AlgorithmIdentifier.getInstance(s.getObjectAt(1)),
        optionalInteger(s));
  }

  @Override
  public int getVersion() {
    return 0;
  }

  public AlgorithmIdentifier getDomainParameter() {
    return domainParameter;
  }

  public Optional<Integer> getParameterId() {
    return Optional.ofNullable(parameterId);
  }

  /** The standard domain parameter id, if the parameters are given that way. */
  public Optional<Integer> getStandardizedId() {
    return STANDARDIZED_DOMAIN_PARAMETERS.equals(domainParameter.getAlgorithm())
        ? Optional.of(ASN1Integer.getInstance(domainParameter.getParameters()).intValueExact()) : Optional.empty();
  }
}
