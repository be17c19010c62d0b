/*
 * Routes one process's result and card status events to the callbacks its context holds. Each
 * public method picks a callback method and hands the call to CallbackManager to run. A null
 * callback in the context means the event is dropped. The two authentication-only result events
 * fall back to onError when the result callback is of another kind.
 */
package de.zalvenex.eid.core.callback;

import de.zalvenex.eid.core.api.callbacks.AuthenticationResultCallback;
import de.zalvenex.eid.core.api.callbacks.CardStatusCallback;
import de.zalvenex.eid.core.api.callbacks.ResultCallback;
import de.zalvenex.eid.core.api.process.BaseContext;
import de.zalvenex.eid.core.support.Consumer;

/**
 * Sends a process's result and card status events to the context's callbacks through the
 * CallbackManager, without waiting for them to run.
 */
public class CallbackHelper {

  private final CallbackManager callbackManager;
  private final BaseContext<? extends ResultCallback> context;

  public CallbackHelper(final CallbackManager callbackManager, final BaseContext<? extends ResultCallback> context) {
    this.callbackManager = callbackManager;
    this.context = context;
  }

  protected CallbackManager getCallbackManager() {
    return callbackManager;
  }

  private void result(final Consumer<ResultCallback> call) {
    // The callback is read from the context at each event, so one set later is used for later
    // events.
    final ResultCallback resultCallback = context.resultCallback();
    if (resultCallback != null) {
      // The lambda holds the callback read above, so the manager calls that one even if the
      // context changes afterwards.
      callbackManager.call(() -> call.accept(resultCallback));
    }
  }

  private void cardStatus(final Consumer<CardStatusCallback> call) {
    final CardStatusCallback cardStatusCallback = context.cardStatusCallback();
    // Same null rule as for results: without a card status callback, status events are dropped.
    if (cardStatusCallback != null) {
      callbackManager.call(() -> call.accept(cardStatusCallback));
    }
  }

  public void callError() {
    result(ResultCallback::onError);
  }

  public void callStopped() {
    result(ResultCallback::onStopped);
  }

  public void callDone() {
    result(ResultCallback::onSuccess);
  }

  public void callExtendedLengthNotSupported() {
    result(ResultCallback::onELNotSupported);
  }

  /** onCardUnrecoverablyLost for an authentication, else onError. */
  public void callCardUnrecoverablyLost() {
    result(callback -> {
      if (callback instanceof AuthenticationResultCallback) {
        ((AuthenticationResultCallback) callback).onCardUnrecoverablyLost();
      } else {
        callback.onError();
      }
    });
  }

  /** onConnectionError for an authentication, else onError. */
  public void callConnectionError() {
    result(callback -> {
      if (callback instanceof AuthenticationResultCallback) {
        ((AuthenticationResultCallback) callback).onConnectionError();
      } else {
        callback.onError();
      }
    });
  }

  public void waitingForCard() {
    cardStatus(CardStatusCallback::onWaitingForCard);
  }

  public void cardFound() {
    cardStatus(CardStatusCallback::onCardFound);
  }

  public void cardLost() {
    cardStatus(CardStatusCallback::onCardLost);
  }

  public void wrongCard() {
    cardStatus(CardStatusCallback::onWrongCard);
  }

  public void cardBlocked() {
    cardStatus(CardStatusCallback::onCardBlocked);
  }

  public void cardDeactivated() {
    cardStatus(CardStatusCallback::onCardDeactivated);
  }
}
