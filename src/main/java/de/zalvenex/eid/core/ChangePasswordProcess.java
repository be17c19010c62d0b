/*
 * Changes a changeable password on the card. PACE is run through an executor built once in the
 * constructor from the looper's card supplier, plus password and CAN suppliers backed by
 * callbacks. After PACE, the user is asked for the new PIN and a change-PIN command carrying it is
 * sent. PACE, callback and card-processing failures become an error callback and success a done
 * callback, while card loss and stop requests leave loop() for the looper and the base runnable.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.pwd.ChangePinBuilder;
import de.zalvenex.eid.core.CoreProcessImpl.ProcessContext;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.ChangeablePassword;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;
import de.zalvenex.eid.core.api.process.ChangePasswordContext;
import de.zalvenex.eid.core.callback.CallbackException;
import de.zalvenex.eid.core.callback.ExtendedPasswordCallbackHelper;
import de.zalvenex.eid.core.pace.ChangeablePasswordPaceExecutor;
import de.zalvenex.eid.core.pace.PaceExecutionException;
import de.zalvenex.eid.core.pace.PaceExecutionResult;
import de.zalvenex.eid.core.pace.PacePasswordSupplier;
import de.zalvenex.eid.core.passwords.PasswordUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangePasswordProcess<P extends ChangeablePassword> extends CardLoopingRunnable {

  private static final Logger LOGGER = LoggerFactory.getLogger(ChangePasswordProcess.class);

  private final ProcessContext processContext;
  private final ChangePasswordContext<P> pinChangeContext;
  private final ExtendedPasswordCallbackHelper<P> passwordCallbackHelper;
  private final ChangeablePasswordPaceExecutor<P> paceExecutor;

  public ChangePasswordProcess(final ProcessContext processContext, final ChangePasswordContext<P> pinChangeContext) {
    super(processContext, pinChangeContext);
    this.processContext = processContext;
    this.pinChangeContext = pinChangeContext;
    // Must be assigned before the supplier factories below run: their bound method references read
    // this field when created, and a null receiver would throw NullPointerException.
    this.passwordCallbackHelper = new ExtendedPasswordCallbackHelper<>(processContext.getCallbackManager(), pinChangeContext);

    final PacePasswordSupplier<P> paceSupplier = createPacePasswordSupplier();
    final PacePasswordSupplier<CardAccessNumber> canSupplier = createPaceCanSupplier();

    paceExecutor = new ChangeablePasswordPaceExecutor<>(getCardSupplier(), processContext.getStoppable()::isStop, new EmptyChatSupplier(),
      paceSupplier, canSupplier, processContext.getSecureRandom(), pinChangeContext.validPACEOids(), pinChangeContext.curveMapPACE());
  }

  /**
   * The newPinCallback receives the consumer given by the callback manager, and the PIN it yields
   * passes through PasswordUtils.copyAndClear before being returned.
   */
  private PersonalIdentificationNumber askForNewPin() throws StopException, CallbackException {
    LOGGER.info("Calling new password required");

    return PasswordUtils.copyAndClear(processContext.getCallbackManager()
      .call((consumer) ->
        () -> pinChangeContext.newPinCallback().onNewPinRequired(consumer)));
  }

  private PacePasswordSupplier<CardAccessNumber> createPaceCanSupplier() {
    // The wrong-CAN handler ignores the argument it is given and only reports the wrong CAN.
    return new PacePasswordSupplier<>(passwordCallbackHelper::askForCan, left -> passwordCallbackHelper.canWrong());
  }

  private PacePasswordSupplier<P> createPacePasswordSupplier() {
    return new PacePasswordSupplier<>(passwordCallbackHelper::askForPassword, passwordCallbackHelper::passwordWrong);
  }

  @Override
  public void clearPassword() {
    // Called from the base class's finally block once the looper has finished; it clears whichever
    // password the executor currently holds.
    PasswordUtils.clear(paceExecutor.getCurrentPassword());
  }

  @Override
  public void loop() throws CardLostException, StopException {
    try {
      LOGGER.info("Creating pin pace executor");

      final PaceExecutionResult paceResult = runPace();
      final Card card = paceResult.getCard();

      // A stop that arrives during PACE is caught here, before the user is asked for a new PIN.
      if (processContext.getStoppable().isStop()) {
        throw new StopException();
      }

      LOGGER.info("creating and sending change pin apdu");
      final PersonalIdentificationNumber newPin = askForNewPin();
      try {
        card.transceive(new ChangePinBuilder()
          .newSecret(PasswordUtils.getSecret(newPin))
          .build());
      } finally {
        // Clears the new PIN even if transceive throws.
        PasswordUtils.clear(newPin);
      }
      LOGGER.info("Changed pin");
      getCallbackHelper().callDone();
    } catch (final PaceExecutionException e) {
      LOGGER.info("PIN Pace failed");
      getCallbackHelper().callError();
    } catch (final CallbackException | CardProcessingException e) {
      LOGGER.error("Error during pin change", e);
      getCallbackHelper().callError();
    }
  }

  public PaceExecutionResult runPace() throws CardLostException, PaceExecutionException, StopException {
    return paceExecutor.execute();
  }
}
