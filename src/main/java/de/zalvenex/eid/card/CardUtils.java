/*
 * Static helpers for identity cards. They check that a card holds an eMRTD application or a
 * version-2 PACEInfo, read and parse EF.CardAccess, choose a usable PACEInfo, map MSE:Set AT
 * status words to a SecretState and encode command APDUs. The response handlers here accept only
 * 9000. getPINStatus chains these: it reads EF.CardAccess, selects a PACEInfo against the
 * configured OIDs and curves, then sends MSE:Set AT for the PIN and maps the answer.
 */
package de.zalvenex.eid.card;

import de.zalvenex.eid.card.api.CLA;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.Case;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.api.ImmutableCommandAPDU;
import de.zalvenex.eid.card.api.NoEMRTDCardException;
import de.zalvenex.eid.card.api.ResponseAPDU;
import de.zalvenex.eid.card.api.ResponseHandler;
import de.zalvenex.eid.card.api.WrongCardException;
import de.zalvenex.eid.card.asn1.SecurityInfos;
import de.zalvenex.eid.card.asn1.pace.PACEInfo;
import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.card.bac.apdus.SelectEMRTDApplicationBuilder;
import de.zalvenex.eid.card.pace.SecretState;
import de.zalvenex.eid.card.pace.apdus.MSESetATPACEBuilder;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Card checks, the PIN state and APDU coding shared by the command builders.
 */
public final class CardUtils {

  private static final Logger LOGGER = LoggerFactory.getLogger(CardUtils.class);

  public static final int SW_OK = 0x9000;
  public static final byte EF_CARD_ACCESS_SFI = 0x1C;

  private CardUtils() {}

  public static void checkEMRTDCard(final Card card) throws CardLostException {
    try {
      // Any processing error on the select, not only a bad status word, becomes
      // NoEMRTDCardException; CardLostException passes through.
      card.transceive(new SelectEMRTDApplicationBuilder().build());
    } catch (final CardProcessingException e) {
      throw new NoEMRTDCardException("No eMRTD application", e);
    }
  }

  /** The card must hold an EF.CardAccess with a PACEInfo of version 2. */
  public static void checkEidCard(final Card card) throws CardLostException {
    // Only the version is checked here, not the OID or the curve; selectPaceInfo checks those.
    try {
      for (final PACEInfo info : readCardAccess(card).getPaceInfos()) {
        if (info.getVersion() == 2) {
          return;
        }
      }
      LOGGER.info("No PACEInfo of version 2 in EF.CardAccess");
      throw new WrongCardException("No PACEInfo in EF.CardAccess", null);
    } catch (final CardProcessingException | IOException e) {
      throw new WrongCardException("EF.CardAccess not readable", e);
    }
  }

  /** The PIN's state from the status word of MSE:Set AT for PACE with the PIN. */
  public static SecretState getPINStatus(final List<ASN1ObjectIdentifier> oids, final Map<Integer, X9ECParameters> curves,
      final Card card) throws CardLostException, CardProcessingException {
    // Unlike readCardAccess, parse wraps a malformed file in CardProcessingException, which
    // matches this method's throws clause.
    final byte[] cardAccess = readCardAccessBytes(card);
    final PACEInfo info = selectPaceInfo(parse(cardAccess), oids, curves)
        .orElse(null);
    if (info == null) {
      throw new CardProcessingException("No supported PACEInfo in EF.CardAccess");
    }
    // toSecretState maps the status word that this command's response handler returns.
    return toSecretState(card.transceive(new MSESetATPACEBuilder()
        .protocol(info.getProtocolOid()).passwordType(UserSecretType.PIN).build()));
  }

  public static SecretState toSecretState(final int sw) throws CardProcessingException {
    switch (sw) {
      case SW_OK:
      // 0x63C3 counts as ACTIVE, just as 9000 does. Any status word not listed throws
      // StatusWordException, which carries that word.
      case 0x63C3:
        return SecretState.ACTIVE;
      case 0x63C2:
        return SecretState.RETRY_2;
      case 0x63C1:
        return SecretState.SUSPENDED;
      case 0x63C0:
        return SecretState.BLOCKED;
      case 0x6283:
        return SecretState.DEACTIVATED;
      default:
        throw new StatusWordException("MSE:Set AT failed", sw);
    }
  }

  public static byte[] readCardAccessBytes(final Card card) throws CardLostException, CardProcessingException {
    // The identity function returns the file's bytes unparsed; EF_CARD_ACCESS_SFI selects the file
    // by its short file identifier.
    return new FileReader(card).read(EF_CARD_ACCESS_SFI, data -> data);
  }

  public static SecurityInfos readCardAccess(final Card card) throws CardLostException, CardProcessingException, IOException {
    // An IOException from a malformed file reaches the caller unwrapped, unlike in parse below.
    return SecurityInfos.getInstance(readCardAccessBytes(card));
  }

  public static SecurityInfos parse(final byte[] cardAccess) throws CardProcessingException {
    try {
      return SecurityInfos.getInstance(cardAccess);
    } catch (final IOException e) {
      throw new CardProcessingException("Malformed EF.CardAccess", e);
    }
  }

  /**
   * The first PACEInfo of version 2 with a configured OID, generic mapping on ECDH and a configured
   * curve (by its parameterId, or by the standardized id of the only PACEDomainParameterInfo).
   */
  public static Optional<PACEInfo> selectPaceInfo(final SecurityInfos infos, final List<ASN1ObjectIdentifier> oids,
      final Map<Integer, X9ECParameters> curves) {
    // SecurityInfoValidator is given version 2 and decides what firstValid returns; this override
    // adds the OID, mapping and curve test.
    return new SecurityInfoValidator<PACEInfo>(infos.getPaceInfos(), 2) {
      @Override
      public boolean hasValidOID(final PACEInfo p) {
        // A PACEInfo without a curve gets id -1, so it passes only if the curves map has the key
        // -1.
        return oids.contains(p.getProtocolOid()) && PACEInfo.ID_PACE_ECDH_GM.equals(p.getMappingOid())
            && curves.containsKey(parameterId(infos, p));
      }
    }.firstValid();
  }

  /** The curve id of a PACEInfo; -1 if it names none. */
  public static int parameterId(final SecurityInfos infos, final PACEInfo info) {
    if (info.getParameterId().isPresent()) {
      return info.getParameterId().get();
    }
    // An explicit parameterId wins. Otherwise the standardized id is used only when exactly one
    // PACEDomainParameterInfo exists; with none or several, the result is -1.
    return infos.getPaceDomainParameterInfos().size() == 1
        ? infos.getPaceDomainParameterInfos().get(0).getStandardizedId().orElse(-1) : -1;
  }

  /**
   * A command APDU. le < 0: none; 0: the maximum (00, or 0000 extended). Extended length is used
   * when the data exceed 255 bytes or le exceeds 256.
   */
  public static <T> CommandAPDU<T> command(final int cla, final int ins, final int p1, final int p2, final byte[] data,
      final int le, final ResponseHandler<T> handler) {
    // Example: 300 data bytes with le 0 give extended form. 10 data bytes with le 256 stay short,
    // and le 257 switches to extended.
    final boolean extended = data.length > 0xFF || le > 0x100;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(cla);
    out.write(ins);
    out.write(p1);
    out.write(p2);
    if (data.length > 0) {
      if (extended) {
        // Extended Lc is 00 followed by two length bytes. write(int) keeps only the low 8 bits, so
        // the next write emits the low byte.
        out.write(0);
        out.write(data.length >> 8);
      }
      out.write(data.length);
      out.write(data, 0, data.length);
    }
    if (le >= 0) {
      if (extended) {
        // Without data, the extended Le needs its own leading 00; with data, the 00 before Lc
        // already marks the extended form.
        if (data.length == 0) {
          out.write(0);
        }
        out.write(le >> 8);
      }
      // In short form, le 256 writes only its low byte, 00, the same byte as le 0.
      out.write(le);
    }
    final Case c = data.length > 0 ? le >= 0 ? Case.SENDING_AND_RECEIVING_DATA : Case.SENDING_DATA
        : le >= 0 ? Case.RECEIVING_DATA : Case.NO_DATA;
    // The CLA's 0x10 bit selects CHAINING: cla 0x10 gives CHAINING, and 0x00 gives PLAIN.
    return ImmutableCommandAPDU.<T>builder()
        .isExtendedLength(extended)
        .getCase(c)
        .cLA((cla & 0x10) != 0 ? CLA.CHAINING : CLA.PLAIN)
        .bytes(ImmutableByteArray.of(out.toByteArray()))
        .responseHandler(handler)
        .build();
  }

  /** Response handler: 9000 or StatusWordException. */
  public static Void requireOk(final ResponseAPDU r) throws CardProcessingException {
    if (r.getSW() != SW_OK) {
      throw new StatusWordException("Command failed", r.getSW());
    }
    return null;
  }

  /** Response handler: the data of a 9000 response. */
  public static byte[] okData(final ResponseAPDU r) throws CardProcessingException {
    requireOk(r);
    // A 9000 response without data yields an empty array.
    return r.getData().orElse(new byte[0]);
  }
}
