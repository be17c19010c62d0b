package de.zalvenex.eid.core.card;

import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardConnectionVerifier;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProvider;
import de.zalvenex.eid.card.api.CardProviderException;
import de.zalvenex.eid.card.api.WrongCardException;
import de.zalvenex.eid.core.StopException;
import de.zalvenex.eid.core.Stoppable;
import de.zalvenex.eid.core.callback.CallbackHelper;
import de.zalvenex.eid.core.support.Optional;
import de.zalvenex.eid.core.support.ThrowingSupplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a card process until it ends without losing the card: waits for a card, checks it with the
 * verifier and runs the looper; when the card is lost it reports that and starts over with the
 * next card. A wrong card is reported and another one awaited; a blocked or deactivated card is
 * reported and ends the run.
 */
public final class CardLostLooper {

  private static final Logger LOGGER = LoggerFactory.getLogger(CardLostLooper.class);

  /** Exactly one abstract method, so Kotlin lambdas bind to it. */
  public interface CardLooper {
    void loop() throws CardLostException, StopException;
  }

  private final Stoppable stoppable;
  private final CardProvider cardProvider;
  private final CallbackHelper callbackHelper;
  private final Optional<? extends CardConnectionVerifier> cardConnectionVerifier;
  private volatile Card card;

  public CardLostLooper(final Stoppable stoppable, final CardProvider cardProvider, final CallbackHelper callbackHelper,
                        final Optional<? extends CardConnectionVerifier> cardConnectionVerifier) {
    this.stoppable = stoppable;
    this.cardProvider = cardProvider;
    this.callbackHelper = callbackHelper;
    this.cardConnectionVerifier = cardConnectionVerifier;
  }

  /**
   * The card the looper currently runs with; CardLostException when there is none (it was lost).
   */
  public ThrowingSupplier<Card, CardLostException> getCardSupplier() {
    return () -> {
      final Card current = card;
      if (current == null) {
        throw new CardLostException("No card connected");
      }
      return current;
    };
  }

  /**
   * CardProviderException and ELNotSupportedException from the provider or the verifier pass on
   * to the caller.
   */
  public void run(final CardLooper looper) throws StopException {
    while (true) {
      checkStop();
      try {
        card = waitForCard();
        if (cardConnectionVerifier.isPresent()) {
          cardConnectionVerifier.get().verify(card);
        }
        callbackHelper.cardFound();
        looper.loop();
        return;
      } catch (final CardDeactivatedException e) {
        LOGGER.info("Card deactivated");
        callbackHelper.cardDeactivated();
        return;
      } catch (final CardBlockedException e) {
        LOGGER.info("Card blocked");
        callbackHelper.cardBlocked();
        return;
      } catch (final WrongCardException e) {
        checkStop();
        LOGGER.info("Wrong card", e);
        callbackHelper.wrongCard();
      } catch (final CardLostException e) {
        checkStop();
        LOGGER.info("Card lost", e);
        callbackHelper.cardLost();
      } finally {
        card = null;
      }
    }
  }

  private Card waitForCard() throws StopException {
    callbackHelper.waitingForCard();
    try {
      return cardProvider.waitForCard();
    } catch (final CardLostException e) {
      checkStop();
      throw new CardProviderException("Card provider closed", e);
    }
  }

  private void checkStop() throws StopException {
    if (stoppable.isStop()) {
      throw new StopException();
    }
  }
}
