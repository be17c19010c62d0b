/*
 * Checks that a freshly found card answers reliably and is of the expected kind before it is used,
 * by sending a fixed sequence of commands through Card.transceive. The public verify method runs
 * the steps in a set order, each switched on or off by flags fixed at construction: an optional
 * application select, repeated stability pings, a master file select, a card type check through
 * CardUtils, and an extended length probe. Optional before and after callbacks frame these steps.
 * Command processing failures are rethrown as CardProviderException, or as ELNotSupportedException
 * for the probe, so callers see a connection problem rather than a raw command error.
 */
package de.zalvenex.eid.card;

import de.zalvenex.eid.card.api.CLA;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardConnectionVerifier;
import de.zalvenex.eid.card.api.CardConnectionVerifierCallback;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.CardProviderException;
import de.zalvenex.eid.card.api.Case;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ELNotSupportedException;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.api.ImmutableCommandAPDU;
import de.zalvenex.eid.card.api.ResponseAPDU;
import de.zalvenex.eid.card.bac.apdus.SelectMasterfileBuilder;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.util.encoders.Hex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCardConnectionVerifier implements CardConnectionVerifier {

  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCardConnectionVerifier.class);

  /**
   * With these defaults the stability check sends five pings with 50 ms between them, which is
   * four pauses and about 200 ms of waiting.
   */
  private static final long DEFAULT_CARD_STABILITY_CHECK_INTERVAL_MS = 50;
  private static final int DEFAULT_CARD_STABILITY_CHECK_ITERATIONS = 5;
  private static final boolean DEFAULT_ADDITIONAL_EL_CHECK_ENABLED = true;
  /**
   * These payloads are sent as they are: 512 bytes for the probe and 6 for the ping.
   * ignoreResponseBody discards the responses to all three test commands, so only success or a
   * CardProcessingException counts.
   */
  private static final byte[] EXTENDED_LENGTH_TEST_DATA = new byte[512];
  private static final byte[] SELECT_EID_APDU_BYTES = Hex.decode("00A4040C09E80704007F00070302");
  private static final byte[] STABILITY_CHECK_BYTES = new byte[6];
  /**
   * These commands are built once in the static initializer. They must stay declared after the
   * byte arrays they use, because static fields initialize in text order.
   */
  private static final CommandAPDU<Void> STABILITY_CHECK_APDU = testApdu(STABILITY_CHECK_BYTES);
  private static final CommandAPDU<Void> EL_CHECK_APDU = testApdu(EXTENDED_LENGTH_TEST_DATA);
  private static final CommandAPDU<Void> SELECT_EID_APDU = testApdu(SELECT_EID_APDU_BYTES);

  private final Long cardStabilityCheckIntervalMs;
  private final int cardStabilityCheckIterations;
  private final boolean isAdditionalELCheckEnabled;
  private final Optional<CardConnectionVerifierCallback> cardConnectionVerifierCallback;
  private final boolean checkEMRTD;
  private final boolean doPinging;
  private final boolean selectEidApplication;

  /**
   * Defaults are no callback, the eID check rather than the eMRTD check, and pinging on. The
   * six-argument constructor adds no eID application select.
   */
  public DefaultCardConnectionVerifier() {
    this(DEFAULT_CARD_STABILITY_CHECK_INTERVAL_MS, DEFAULT_CARD_STABILITY_CHECK_ITERATIONS,
        DEFAULT_ADDITIONAL_EL_CHECK_ENABLED, Optional.empty(), false, true);
  }

  /**
   * Leaves the application select off and otherwise matches the default constructor apart from the
   * two given flags.
   */
  public DefaultCardConnectionVerifier(final boolean checkEMRTD, final boolean doPinging) {
    this(DEFAULT_CARD_STABILITY_CHECK_INTERVAL_MS, DEFAULT_CARD_STABILITY_CHECK_ITERATIONS,
        DEFAULT_ADDITIONAL_EL_CHECK_ENABLED, Optional.empty(), checkEMRTD, doPinging, false);
  }

  public DefaultCardConnectionVerifier(final boolean checkEMRTD, final boolean doPinging,
      final boolean selectEidApplication) {
    this(DEFAULT_CARD_STABILITY_CHECK_INTERVAL_MS, DEFAULT_CARD_STABILITY_CHECK_ITERATIONS,
        DEFAULT_ADDITIONAL_EL_CHECK_ENABLED, Optional.empty(), checkEMRTD, doPinging,
        selectEidApplication);
  }

  public DefaultCardConnectionVerifier(final Long cardStabilityCheckIntervalMs,
      final int cardStabilityCheckIterations, final boolean isAdditionalELCheckEnabled,
      final Optional<CardConnectionVerifierCallback> cardConnectionVerifierCallback) {
    this(cardStabilityCheckIntervalMs, cardStabilityCheckIterations, isAdditionalELCheckEnabled,
        cardConnectionVerifierCallback, false, true, false);
  }

  public DefaultCardConnectionVerifier(final Long cardStabilityCheckIntervalMs,
      final int cardStabilityCheckIterations, final boolean isAdditionalELCheckEnabled,
      final Optional<CardConnectionVerifierCallback> cardConnectionVerifierCallback,
      final boolean checkEMRTD, final boolean doPinging) {
    this(cardStabilityCheckIntervalMs, cardStabilityCheckIterations, isAdditionalELCheckEnabled,
        cardConnectionVerifierCallback, checkEMRTD, doPinging, false);
  }

  /**
   * Every other constructor ends here. Values are stored as given, without checks. The interval is
   * unboxed when compared, so it must not be null while pinging is on.
   */
  public DefaultCardConnectionVerifier(final Long cardStabilityCheckIntervalMs,
      final int cardStabilityCheckIterations, final boolean isAdditionalELCheckEnabled,
      final Optional<CardConnectionVerifierCallback> cardConnectionVerifierCallback,
      final boolean checkEMRTD, final boolean doPinging, final boolean selectEidApplication) {
    this.cardStabilityCheckIntervalMs = cardStabilityCheckIntervalMs;
    this.cardStabilityCheckIterations = cardStabilityCheckIterations;
    this.isAdditionalELCheckEnabled = isAdditionalELCheckEnabled;
    this.cardConnectionVerifierCallback = cardConnectionVerifierCallback;
    this.checkEMRTD = checkEMRTD;
    this.doPinging = doPinging;
    this.selectEidApplication = selectEidApplication;
  }

  /**
   * The response body is ignored, so only a processing failure matters, and it is turned into
   * CardProviderException. CardLostException passes through unchanged.
   */
  private void doSelectEidApplication(final Card card) throws CardLostException {
    try {
      card.transceive(SELECT_EID_APDU);
    } catch (CardProcessingException e) {
      throw new CardProviderException("Exception sending select eid apdu", e);
    }
  }

  private void doSelectMasterFile(final Card card) throws CardLostException {
    try {
      card.transceive(new SelectMasterfileBuilder().build());
    } catch (CardProcessingException e) {
      throw new CardProviderException("Exception sending select master file apdu", e);
    }
  }

  /**
   * The probe runs only when it is enabled here and verify has pinging on. A failed transceive is
   * logged with its cause, and the exception thrown is a new ELNotSupportedException without that
   * cause.
   */
  private void elCheck(final Card card) throws CardLostException {
    if (!isAdditionalELCheckEnabled) {
      return;
    }

    try {
      card.transceive(EL_CHECK_APDU);
    } catch (CardProcessingException e) {
      LOGGER.error("Failed to transceive extended length test data", e);
      throw new ELNotSupportedException();
    }
  }

  /**
   * Sends the ping cardStabilityCheckIterations times and pauses only between sends, never before
   * the first. With 3 iterations and 50 ms the sequence is send, wait, send, wait, send. Zero or
   * negative iterations send nothing, and an interval of zero or less sends back to back.
   */
  private void stabilityCheck(final Card card) throws CardLostException {
    LOGGER.info("Card found, checking stability");

    try {
      int i = cardStabilityCheckIterations;
      while (i > 0) {
        if (i < cardStabilityCheckIterations && cardStabilityCheckIntervalMs > 0) {
          try {
            Thread.sleep(cardStabilityCheckIntervalMs);
          } catch (InterruptedException e) {
            // Restores the interrupt flag before converting to CardLostException, so code further
            // up the stack can still see the interrupt.
            Thread.currentThread().interrupt();
            throw new CardLostException("Interrupted during stability check", e);
          }
        }
        card.transceive(STABILITY_CHECK_APDU);
        i--;
      }
    } catch (CardProcessingException e) {
      throw new CardProviderException("Exception sending stability check apdu", e);
    }
  }

  /**
   * onAfter runs only if every step completes. An exception from any step skips it, even though
   * onBefore has already run.
   */
  @Override
  public void verify(final Card card) throws CardLostException {
    cardConnectionVerifierCallback.ifPresent(c -> c.onBefore());

    if (selectEidApplication) {
      LOGGER.info("Select eid application");
      doSelectEidApplication(card);
    }

    if (doPinging) {
      LOGGER.info("Check nfc stability");
      stabilityCheck(card);
    }

    LOGGER.info("Select Master File");
    // The master file select always runs. It comes after the optional application select and pings
    // and before the card type check.
    doSelectMasterFile(card);

    // Exactly one card type check runs, and checkEMRTD chooses which.
    if (checkEMRTD) {
      LOGGER.info("Check for emrtd card");
      CardUtils.checkEMRTDCard(card);
    } else {
      LOGGER.info("Check for eid application");
      CardUtils.checkEidCard(card);
    }

    // The probe depends on doPinging as well as on isAdditionalELCheckEnabled, so turning pinging
    // off skips it too.
    if (doPinging) {
      LOGGER.info("Check for extended length");
      elCheck(card);
    }

    cardConnectionVerifierCallback.ifPresent(c -> c.onAfter());
  }

  /**
   * This is the response handler for all test commands. It returns null, so transceive yields
   * nothing to use.
   */
  private static Void ignoreResponseBody(final ResponseAPDU responseAPDU)
      throws CardProcessingException {
    return null;
  }

  /**
   * All test commands share the plain class byte, non-extended length and the sending data case;
   * only the raw bytes differ.
   */
  private static ImmutableCommandAPDU<Void> testApdu(final byte[] bytes) {
    return ImmutableCommandAPDU.<Void>builder()
            .isExtendedLength(false)
            .getCase(Case.SENDING_DATA)
            .cLA(CLA.PLAIN)
            .bytes(ImmutableByteArray.of(bytes))
            .responseHandler(DefaultCardConnectionVerifier::ignoreResponseBody)
            .build();
  }
}
