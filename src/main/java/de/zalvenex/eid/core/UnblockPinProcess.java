/*
 * Unblocks a blocked PIN. PACE runs with a PIN unblocking key taken from a password callback, then
 * an unblock-PIN command is sent and done is reported. The looper's card supplier is wrapped so
 * each card handed to the executor is first checked for its PIN state, and states other than
 * blocked surface as exceptions. loop() maps each outcome to one callback, while other card losses
 * and stop requests leave for the looper and the base runnable.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.pace.SecretState;
import de.zalvenex.eid.card.pwd.UnblockPinBuilder;
import de.zalvenex.eid.core.CoreProcessImpl.ProcessContext;
import de.zalvenex.eid.core.api.passwords.PinUnblockingKey;
import de.zalvenex.eid.core.api.process.UnblockPinContext;
import de.zalvenex.eid.core.callback.PasswordCallbackHelper;
import de.zalvenex.eid.core.card.CardDeactivatedException;
import de.zalvenex.eid.core.pace.PaceExecutionException;
import de.zalvenex.eid.core.pace.PaceExecutionResult;
import de.zalvenex.eid.core.pace.PacePasswordSupplier;
import de.zalvenex.eid.core.pace.UnchangeablePasswordPaceExecutor;
import de.zalvenex.eid.core.passwords.PasswordUtils;
import de.zalvenex.eid.core.support.ThrowingSupplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnblockPinProcess extends CardLoopingRunnable {

  private static final Logger LOGGER = LoggerFactory.getLogger(UnblockPinProcess.class);

  private final ProcessContext processContext;
  private final UnblockPinContext pinUnblockContext;
  private final UnchangeablePasswordPaceExecutor<PinUnblockingKey> paceExecutor;

  public UnblockPinProcess(final ProcessContext processContext, final UnblockPinContext pinUnblockContext) {
    super(processContext, pinUnblockContext);
    this.processContext = processContext;
    this.pinUnblockContext = pinUnblockContext;

    // No CAN supplier is built: the executor below takes only the PUK supplier, so a plain
    // PasswordCallbackHelper suffices.
    final PasswordCallbackHelper<PinUnblockingKey> passwordCallbackHelper = new PasswordCallbackHelper<>(processContext.getCallbackManager(), pinUnblockContext);
    final PacePasswordSupplier<PinUnblockingKey> passwordSupplier = new PacePasswordSupplier<>(passwordCallbackHelper::askForPassword, passwordCallbackHelper::passwordWrong);

    this.paceExecutor = new UnchangeablePasswordPaceExecutor<>(createCardBlockedChecker(getCardSupplier()),
      processContext.getStoppable()::isStop, new EmptyChatSupplier(), passwordSupplier, processContext.getSecureRandom(),
      pinUnblockContext.validPACEOids(), pinUnblockContext.curveMapPACE());
  }

  private void callNotBlocked() {
    LOGGER.info("Calling not blocked callback");

    processContext.getCallbackManager().call(pinUnblockContext.unblockCallback()::onNotBlocked);
  }

  private ThrowingSupplier<Card, CardLostException> createCardBlockedChecker(final ThrowingSupplier<Card, CardLostException> cardSupplier) {
    // Runs on every get(). For example, status BLOCKED returns the card, DEACTIVATED throws
    // CardDeactivatedException, and any other state throws CardNotBlockedException, so the
    // executor only receives a card whose PIN is blocked.
    return () -> {
      final Card card = cardSupplier.get();
      try {
        final SecretState pinStatus = CardUtils.getPINStatus(pinUnblockContext.validPACEOids(), pinUnblockContext.curveMapPACE(), card);

        if (pinStatus == SecretState.DEACTIVATED) {
          throw new CardDeactivatedException();
        } else if (pinStatus != SecretState.BLOCKED) {
          throw new CardNotBlockedException();
        } else {
          return card;
        }
      } catch (final CardProcessingException e) {
        // The supplier may throw only CardLostException, so the checked CardProcessingException is
        // wrapped in a CardLostException subclass to get through.
        throw new CardBlockCheckException(e);
      }
    };
  }

  @Override
  public void clearPassword() {
    PasswordUtils.clear(paceExecutor.getCurrentPassword());
  }

  @Override
  public void loop() throws CardLostException, StopException {
    try {
      LOGGER.info("Creating puk pace executor");

      final PaceExecutionResult paceResult = runPace();
      final Card card = paceResult.getCard();

      // Checked after PACE so a stop during PACE does not send the unblock command.
      if (processContext.getStoppable().isStop()) {
        throw new StopException();
      }

      LOGGER.info("creating unblock pin apdu");
      final CommandAPDU<Void> apdu = new UnblockPinBuilder()
        .build();
      LOGGER.info("Sending unblock pin apdu");

      card.transceive(apdu);
      LOGGER.info("unblocked pin");
      getCallbackHelper().callDone();
    } catch (final CardDeactivatedException e) {
      LOGGER.error("PIN is not activated", e);
      getCallbackHelper().cardDeactivated();
    } catch (final CardBlockCheckException e) {
      LOGGER.error("Error during pin unblock", e);
      getCallbackHelper().callError();
    } catch (final CardNotBlockedException e) {
      LOGGER.info("PIN is not blocked");
      callNotBlocked();
    } catch (final CardProcessingException e) {
      LOGGER.error("Failed to unblock card");
      getCallbackHelper().callError();
    } catch (final PaceExecutionException e) {
      LOGGER.info("PUK Pace failed");
      getCallbackHelper().callError();
    }
  }

  public PaceExecutionResult runPace() throws CardLostException, PaceExecutionException, StopException {
    return paceExecutor.execute();
  }

  /**
   * Private constructor: only this class creates it, from a failed PIN-status read.
   */
  public static final class CardBlockCheckException extends CardLostException {
    private static final long serialVersionUID = 7346212278227596676L;

    private CardBlockCheckException(CardProcessingException e) {
      super("Failed to check if card blocked", e);
    }
  }

  /**
   * Carries no message or cause; its private constructor limits creation to this class.
   */
  public static class CardNotBlockedException extends CardLostException {
    private static final long serialVersionUID = 2770439720321732204L;

    private CardNotBlockedException() {
    }
  }
}
