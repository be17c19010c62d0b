/*
 * Decodes a DER SET of SecurityInfo sequences and sorts the entries into three lists by protocol
 * OID: PACE domain parameters, PACE infos and chip authentication infos. Each entry's first
 * element must be an OID. Decoding errors from BouncyCastle or the entry parsers become
 * IOException, and the getters return read-only views of the lists filled during getInstance.
 */
package de.zalvenex.eid.card.asn1;

import de.zalvenex.eid.card.asn1.ca.CAInfo;
import de.zalvenex.eid.card.asn1.pace.PACEDomainParameterInfo;
import de.zalvenex.eid.card.asn1.pace.PACEInfo;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.eac.EACObjectIdentifiers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SecurityInfos ::= SET OF SecurityInfo, as in EF.CardAccess. Entries of other protocols are
 * skipped.
 */
public final class SecurityInfos {

  private final List<PACEInfo> paceInfos = new ArrayList<>();
  private final List<PACEDomainParameterInfo> paceDomainParameterInfos = new ArrayList<>();
  private final List<CAInfo> caInfos = new ArrayList<>();

  private SecurityInfos() {}

  public static SecurityInfos getInstance(final byte[] encoded) throws IOException {
    final SecurityInfos infos = new SecurityInfos();
    try {
      for (final ASN1Encodable e : ASN1Set.getInstance(ASN1Primitive.fromByteArray(encoded))) {
        final ASN1Sequence s = ASN1Sequence.getInstance(e);
        final ASN1ObjectIdentifier oid = ASN1ObjectIdentifier.getInstance(s.getObjectAt(0));
        // The domain parameter test runs first, so an OID matching both tests goes only to the
        // domain parameter list.
        if (PACEDomainParameterInfo.isDomainParameterOid(oid)) {
          infos.paceDomainParameterInfos.add(PACEDomainParameterInfo.getInstance(s));
        } else if (oid.on(PACEInfo.ID_PACE)) {
          infos.paceInfos.add(PACEInfo.getInstance(s));
        } else if (oid.on(EACObjectIdentifiers.id_CA) && oid.getId().split("\\.").length == 11) {
          infos.caInfos.add(CAInfo.getInstance(s));
        }
      }
    } catch (final IllegalArgumentException | ClassCastException | IndexOutOfBoundsException e) {
      throw new IOException("Malformed SecurityInfos", e);
    }
    return infos;
  }

  public List<PACEInfo> getPaceInfos() {
    return Collections.unmodifiableList(paceInfos);
  }

  public List<PACEDomainParameterInfo> getPaceDomainParameterInfos() {
    return Collections.unmodifiableList(paceDomainParameterInfos);
  }

  public List<CAInfo> getCaInfos() {
    return Collections.unmodifiableList(caInfos);
  }
}
