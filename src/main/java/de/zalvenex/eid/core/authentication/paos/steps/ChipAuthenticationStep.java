/*
 * Runs chip authentication once terminal authentication has finished. It reads EF.CardSecurity
 * through the PACE card into the shared PAOSContext and picks the version 2 CAInfo from
 * EF.CardAccess. It then sends MSE:Set AT and GENERAL AUTHENTICATE with the ephemeral key the
 * terminal step left in the context, and reports the file, token and nonce to the server as hex.
 * The context must already hold paceResult and ephemeralPublicKey. documentSignerSerialNumber is a
 * separate static helper that works on the saved EF.CardSecurity bytes.
 */
package de.zalvenex.eid.core.authentication.paos.steps;

import de.zalvenex.eid.card.FileReader;
import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.asn1.SecurityInfos;
import de.zalvenex.eid.card.asn1.ca.CAInfo;
import de.zalvenex.eid.card.asn1.ca.EphemeralPublicKey;
import de.zalvenex.eid.card.ca.apdus.GeneralAuthenticateBuilder;
import de.zalvenex.eid.card.ca.apdus.MSESetATBuilder;
import de.zalvenex.eid.core.authentication.paos.PAOSException;
import de.zalvenex.eid.core.authentication.paos.PAOSMessages;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.util.encoders.Hex;

import java.io.IOException;
import java.util.Arrays;

/**
 * Chip authentication version 2 (BSI TR-03110-3 B.3) after terminal authentication: reads
 * EF.CardSecurity, MSE:Set AT and GENERAL AUTHENTICATE with the server's ephemeral key, and
 * answers EACAdditionalInput with EAC2OutputType (EF.CardSecurity, token, nonce). The card then
 * speaks with the server's keys only.
 */
public class ChipAuthenticationStep {

  private static final byte SFI_CARD_SECURITY = 0x1D;

  public void process(final PAOSContext context) throws PAOSException, CardLostException, CardProcessingException {
    final Card card = context.paceResult.getCard();
    // The identity lambda keeps the raw file bytes, which are both sent below and stored in the
    // context so getEfCardSecurity can return them later.
    context.efCardSecurity = new FileReader(card).read(SFI_CARD_SECURITY, data -> data);
    final CAInfo caInfo = caInfo(context.paceResult.getEfCardAccess().getBytes());
    // MSE:Set AT goes first because GENERAL AUTHENTICATE works with the mechanism and key id it
    // selects.
    card.transceive(new MSESetATBuilder()
        .cryptographicMechanismReference(caInfo.getCryptographicMechanismReference())
        .caParameterId(caInfo.getKeyId())
        .build());
    final ByteArray response = card.transceive(new GeneralAuthenticateBuilder()
        .ephemeralPublicKey(new EphemeralPublicKey(ImmutableByteArray.of(context.ephemeralPublicKey)))
        .build());
    // No minor result code is passed, unlike the error answers sendError builds, and the server's
    // reply becomes context.message through send.
    context.send(PAOSMessages.didAuthenticateResponse("EAC2OutputType", Arrays.asList(
        new String[] {"EFCardSecurity", Hex.toHexString(context.efCardSecurity)},
        new String[] {"AuthenticationToken", Hex.toHexString(GeneralAuthenticateBuilder.token(response).getBytes())},
        new String[] {"Nonce", Hex.toHexString(GeneralAuthenticateBuilder.nonce(response).getBytes())}), null));
  }

  /**
   * Returns the first CAInfo with version 2 in the order SecurityInfos lists them; a parse failure
   * and the lack of any version 2 entry both end as CardProcessingException.
   */
  private static CAInfo caInfo(final byte[] efCardAccess) throws CardProcessingException {
    try {
      for (final CAInfo info : SecurityInfos.getInstance(efCardAccess).getCaInfos()) {
        if (info.getVersion() == 2) {
          return info;
        }
      }
    } catch (final IOException e) {
      throw new CardProcessingException("Invalid EF.CardAccess", e);
    }
    throw new CardProcessingException("No ChipAuthenticationInfo version 2 in EF.CardAccess");
  }

  /** Serial number of the document signer certificate in EF.CardSecurity, if it holds one that fits an int. */
  public static Optional<Integer> documentSignerSerialNumber(final byte[] efCardSecurity) {
    try {
      // Only the first certificate is examined, since the loop returns on its first pass;
      // intValueExact throws ArithmeticException for a serial beyond int range, which the
      // RuntimeException catch turns into empty, as it does a failed cast.
      for (final Object holder : new CMSSignedData(efCardSecurity).getCertificates().getMatches(null)) {
        return Optional.of(((X509CertificateHolder) holder).getSerialNumber().intValueExact());
      }
    } catch (final CMSException | RuntimeException e) {
      return Optional.empty();
    }
    return Optional.empty();
  }
}
