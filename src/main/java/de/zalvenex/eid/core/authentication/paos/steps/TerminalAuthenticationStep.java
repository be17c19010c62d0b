/*
 * Handles the server's EAC2 input. It adds any new certificates to the shared list, checks the
 * ephemeral key and stores it for ChipAuthenticationStep. It builds the chain from a CAR the card
 * reported in PACE to the terminal certificate and gives it to the card one certificate at a time.
 * It then sets up terminal authentication, sends the card's challenge to the server and passes the
 * returned signature to the card. It needs paceResult, the certificates and the auxiliary data
 * that EAC1Step left in the context.
 */
package de.zalvenex.eid.core.authentication.paos.steps;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.ta.apdus.ExternalAuthenticateBuilder;
import de.zalvenex.eid.card.ta.apdus.GetChallengeBuilder;
import de.zalvenex.eid.card.ta.apdus.MSESetATBuilder;
import de.zalvenex.eid.card.ta.apdus.MSESetDSTBuilder;
import de.zalvenex.eid.card.ta.apdus.PSOVerifyCertificateBuilder;
import de.zalvenex.eid.core.authentication.eac.CvCertificate;
import de.zalvenex.eid.core.authentication.paos.PAOSException;
import de.zalvenex.eid.core.authentication.paos.PAOSMessages;
import de.zalvenex.eid.core.authentication.paos.PAOSUtils;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.util.encoders.Hex;
import org.w3c.dom.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Terminal authentication version 2 (BSI TR-03110-3 B.3) for EAC2InputType: the certificate chain
 * from the card's trust point (MSE:Set DST + PSO:Verify Certificate each), MSE:Set AT with the
 * terminal's CHR, Comp(ePK_PCD) and the auxiliary data, GET CHALLENGE to the server
 * (EAC2OutputType), and EXTERNAL AUTHENTICATE with the signature of EACAdditionalInputType.
 */
public class TerminalAuthenticationStep {

  public void process(final PAOSContext context) throws PAOSException, CardLostException, CardProcessingException {
    final Element data = PAOSMessages.protocolData(context.message, "EAC2InputType");
    try {
      for (final Element element : PAOSUtils.children(data, "Certificate")) {
        final CvCertificate certificate = CvCertificate.fromHex(element.getTextContent());
        // A certificate whose CHR is already in the list is skipped, so one sent again in EAC2 is
        // not added twice.
        if (find(context.certificates, certificate.getChr(), true) == null) {
          context.certificates.add(certificate);
        }
      }
    } catch (final IOException e) {
      throw new PAOSException("Invalid certificate in EAC2 input", PAOSMessages.MINOR_INTERNAL_ERROR, e);
    }
    context.ephemeralPublicKey = PAOSMessages.hex(data, "EphemeralPublicKey");
    // An uncompressed EC point is 0x04 followed by x and y of equal length; this check keeps the
    // slice below from running on any other encoding.
    if (context.ephemeralPublicKey == null || context.ephemeralPublicKey.length < 3 || context.ephemeralPublicKey[0] != 0x04) {
      throw new PAOSException("EAC2 input without an uncompressed ephemeral EC key", PAOSMessages.MINOR_INTERNAL_ERROR);
    }
    final Card card = context.paceResult.getCard();
    final List<CvCertificate> chain = chain(context);
    for (final CvCertificate certificate : chain) {
      // Each certificate is checked against the key its CAR names, so the order from trust point
      // to terminal matters.
      card.transceive(new MSESetDSTBuilder().certificationAuthorityReference(ImmutableByteArray.of(certificate.getCar())).build());
      card.transceive(new PSOVerifyCertificateBuilder().certificate(ImmutableByteArray.of(certificate.getBodyAndSignature())).build());
    }
    final CvCertificate terminal = chain.get(chain.size() - 1);
    final byte[] key = context.ephemeralPublicKey;
    card.transceive(new MSESetATBuilder()
        .protocol(terminal.getPublicKeyOid())
        .certificateHolderReference(ImmutableByteArray.of(terminal.getChr()))
        .compressedEphemeralPublicKey(ImmutableByteArray.of(Arrays.copyOfRange(key, 1, 1 + (key.length - 1) / 2)))
        .auxiliaryData(context.auxiliaryData == null ? Optional.<ByteArray>empty() : Optional.<ByteArray>of(ImmutableByteArray.of(context.auxiliaryData)))
        .build());
    final ByteArray challenge = card.transceive(new GetChallengeBuilder().build());
    context.send(PAOSMessages.didAuthenticateResponse("EAC2OutputType",
        Collections.singletonList(new String[] {"Challenge", Hex.toHexString(challenge.getBytes())}), null));
    // The server's reply to the challenge must carry EACAdditionalInputType with a Signature.
    final byte[] signature = PAOSMessages.hex(PAOSMessages.protocolData(context.message, "EACAdditionalInputType"), "Signature");
    // Set after send, which clears it, so a missing signature or a card failure gets an
    // EAC2OutputType error answer.
    context.pendingResponse = "EAC2OutputType";
    if (signature == null) {
      throw new PAOSException("EACAdditionalInput without signature", PAOSMessages.MINOR_INTERNAL_ERROR);
    }
    card.transceive(new ExternalAuthenticateBuilder().signature(ImmutableByteArray.of(signature)).build());
  }

  /** DV (and link) certificates from a CAR the card named in PACE up to the terminal certificate. */
  private static List<CvCertificate> chain(final PAOSContext context) throws PAOSException {
    // Walks up from the terminal certificate by CAR, putting each certificate at the front, and
    // stops when a certificate's CAR is one PACE reported. Example: the terminal's CAR is DV1,
    // DV1's CAR is CVCA1 and the card reported CVCA1, so the result is DV1 then terminal. A
    // certificate met twice ends the walk.
    final CvCertificate terminal = EAC1Step.terminal(context.certificates);
    final List<CvCertificate> chain = new ArrayList<>();
    for (CvCertificate certificate = terminal; certificate != null; certificate = find(context.certificates, certificate.getCar(), true)) {
      if (chain.contains(certificate)) {
        break;
      }
      chain.add(0, certificate);
      for (final ByteArray car : context.paceResult.getCARs()) {
        if (Arrays.equals(car.getBytes(), certificate.getCar())) {
          return chain;
        }
      }
    }
    // Without a match, the partial chain is returned only when a terminal exists and PACE reported
    // no CAR at all.
    if (terminal == null || !context.paceResult.getCARs().isEmpty()) {
      throw new PAOSException("No certificate chain from the card's trust point to the terminal", PAOSMessages.MINOR_SECURITY_CONDITION_NOT_SATISFIED);
    }
    return chain;
  }

  /**
   * Returns the first certificate whose CHR, or CAR when byChr is false, equals the given bytes; a
   * null reference finds nothing, which ends the walk in chain.
   */
  private static CvCertificate find(final List<CvCertificate> certificates, final byte[] chr, final boolean byChr) {
    for (final CvCertificate certificate : certificates) {
      if (chr != null && Arrays.equals(chr, byChr ? certificate.getChr() : certificate.getCar())) {
        return certificate;
      }
    }
    return null;
  }
}
