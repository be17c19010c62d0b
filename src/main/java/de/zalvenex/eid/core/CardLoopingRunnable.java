/*
 * Base for card processes that run inside a CardLostLooper. The constructor builds one
 * CallbackHelper and one CardLostLooper, and process() hands this object to the looper as its
 * CardLooper. Subclasses take cards from the looper's supplier and supply loop() and
 * clearPassword().
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProviderException;
import de.zalvenex.eid.card.api.ELNotSupportedException;
import de.zalvenex.eid.core.CoreProcessImpl.ProcessContext;
import de.zalvenex.eid.core.api.callbacks.ResultCallback;
import de.zalvenex.eid.core.api.process.BaseContext;
import de.zalvenex.eid.core.callback.CallbackHelper;
import de.zalvenex.eid.core.card.CardLostLooper;
import de.zalvenex.eid.core.support.ThrowingSupplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class CardLoopingRunnable extends CoreProcessRunnable implements CardLostLooper.CardLooper {

  private static final Logger LOGGER = LoggerFactory.getLogger(CardLoopingRunnable.class);

  private final CallbackHelper callbackHelper;
  private final CardLostLooper cardLostLooper;

  public CardLoopingRunnable(final ProcessContext processContext, final BaseContext<? extends ResultCallback> context) {
    callbackHelper = new CallbackHelper(processContext.getCallbackManager(), context);
    // The looper shares the process's stop flag and this object's callback helper, so it sees stop
    // requests and reports through the same callbacks.
    cardLostLooper = new CardLostLooper(processContext.getStoppable(), context.cardProvider(), callbackHelper, context.config().getCardConnectionVerifier());
  }

  public abstract void clearPassword();

  @Override
  public CallbackHelper getCallbackHelper() {
    return callbackHelper;
  }

  /**
   * Subclasses call this from their own constructors; it works there because the superclass
   * constructor has already built cardLostLooper.
   */
  public ThrowingSupplier<Card, CardLostException> getCardSupplier() {
    return cardLostLooper.getCardSupplier();
  }

  @Override
  public void process() throws StopException {
    try {
      cardLostLooper.run(this);
    } catch (final CardProviderException e) {
      LOGGER.error("CardLostLooper received unrecoverable card provider exception", e);
      getCallbackHelper().callError();
    } catch (final ELNotSupportedException e) {
      LOGGER.error("Extended Length not supported by device", e);
      getCallbackHelper().callExtendedLengthNotSupported();
    } finally {
      clearPassword();
    }
  }
}
