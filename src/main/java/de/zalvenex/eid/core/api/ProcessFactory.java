/*
 * Defines typed builder stages in which each method returns the next stage, so processes can be
 * assembled only in a fixed order. Each process first has its own steps: config, TC token URL and
 * authentication callback for authentication; config and new PIN callback for a PIN change; config
 * and unblock callback for unblocking. After that, all processes share the chain from cardProvider
 * to build. The type parameters carry the result and password callback types through the shared
 * stages.
 */
package de.zalvenex.eid.core.api;

import de.zalvenex.eid.callback.CallbackDispatcher;
import de.zalvenex.eid.card.api.CardProvider;
import de.zalvenex.eid.core.api.callbacks.AuthenticationCallback;
import de.zalvenex.eid.core.api.callbacks.AuthenticationResultCallback;
import de.zalvenex.eid.core.api.callbacks.CardStatusCallback;
import de.zalvenex.eid.core.api.callbacks.ExtendedPasswordCallback;
import de.zalvenex.eid.core.api.callbacks.NewPinCallback;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback;
import de.zalvenex.eid.core.api.callbacks.ResultCallback;
import de.zalvenex.eid.core.api.callbacks.UnblockCallback;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.ChangeablePassword;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;
import de.zalvenex.eid.core.api.passwords.PinUnblockingKey;
import de.zalvenex.eid.core.api.passwords.TransportPIN;
import de.zalvenex.eid.core.api.process.Config;
import de.zalvenex.eid.core.api.process.CoreProcess;

import java.net.URL;

/**
 * Builds the card processes. Each builder is staged: the process-specific steps first, then
 * cardProvider, callbackDispatcher, cardStatusCallback, resultCallback, passwordCallback, build.
 */
public interface ProcessFactory {

  /**
   * PIN authentication requires the extended password callback for the PIN.
   */
  AuthConfigStep<ExtendedPasswordCallback<PersonalIdentificationNumber>> pinAuthentication();

  AuthConfigStep<PasswordCallback<CardAccessNumber>> canAuthentication();

  /**
   * Changing the transport PIN and changing the PIN share one chain and differ only in the
   * password type.
   */
  ChangePinConfigStep<TransportPIN> changeTransportPin();

  ChangePinConfigStep<PersonalIdentificationNumber> changePin();

  UnblockConfigStep unblockPin();

  interface AuthConfigStep<C> {
    TcTokenUrlStep<C> config(Config config);
  }

  interface TcTokenUrlStep<C> {
    AuthenticationCallbackStep<C> tcTokenUrl(URL tcTokenUrl);
  }

  interface AuthenticationCallbackStep<C> {
    /**
     * This stage fixes the result callback type for authentication to
     * AuthenticationResultCallback.
     */
    CardProviderStep<AuthenticationResultCallback, C> authenticationCallback(AuthenticationCallback authenticationCallback);
  }

  interface ChangePinConfigStep<P extends ChangeablePassword> {
    NewPinCallbackStep<P> config(Config config);
  }

  interface NewPinCallbackStep<P extends ChangeablePassword> {
    /**
     * PIN changes use the generic ResultCallback and an extended password callback for the
     * changeable password P.
     */
    CardProviderStep<ResultCallback, ExtendedPasswordCallback<P>> newPinCallback(NewPinCallback newPinCallback);
  }

  interface UnblockConfigStep {
    UnblockCallbackStep config(Config config);
  }

  interface UnblockCallbackStep {
    /**
     * Unblocking asks for the PUK through a plain password callback.
     */
    CardProviderStep<ResultCallback, PasswordCallback<PinUnblockingKey>> unblockCallback(UnblockCallback unblockCallback);
  }

  interface CardProviderStep<R extends ResultCallback, C> {
    CallbackDispatcherStep<R, C> cardProvider(CardProvider cardProvider);
  }

  interface CallbackDispatcherStep<R extends ResultCallback, C> {
    CardStatusCallbackStep<R, C> callbackDispatcher(CallbackDispatcher callbackDispatcher);
  }

  interface CardStatusCallbackStep<R extends ResultCallback, C> {
    ResultCallbackStep<R, C> cardStatusCallback(CardStatusCallback cardStatusCallback);
  }

  interface ResultCallbackStep<R extends ResultCallback, C> {
    /**
     * R is fixed by the earlier process-specific stage, so a result callback of the wrong type
     * will not compile.
     */
    PasswordCallbackStep<C> resultCallback(R resultCallback);
  }

  interface PasswordCallbackStep<C> {
    /**
     * The password callback is the last setting; after it, only build is available.
     */
    BuildStep passwordCallback(C passwordCallback);
  }

  interface BuildStep {
    CoreProcess build();
  }
}
