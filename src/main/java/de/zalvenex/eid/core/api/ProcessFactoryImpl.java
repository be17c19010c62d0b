/*
 * Builds each card process through chains of single-method steps that all write into one context
 * object made per factory call. Each step stores its argument on that context and returns the next
 * step. The steps shared by all processes come from tail, which ends in a build step that checks
 * the mandatory fields and then creates a CoreProcessImpl. Because the steps close over the same
 * context, calling an earlier step again overwrites its field for every later build. Each build
 * call creates a new process, and all such processes share that context.
 */
package de.zalvenex.eid.core.api;

import de.zalvenex.eid.core.CanAuthProcess;
import de.zalvenex.eid.core.ChangePasswordProcess;
import de.zalvenex.eid.core.CoreProcessImpl;
import de.zalvenex.eid.core.PinAuthProcess;
import de.zalvenex.eid.core.UnblockPinProcess;
import de.zalvenex.eid.core.api.callbacks.AuthenticationResultCallback;
import de.zalvenex.eid.core.api.callbacks.ExtendedPasswordCallback;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback;
import de.zalvenex.eid.core.api.callbacks.ResultCallback;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.ChangeablePassword;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;
import de.zalvenex.eid.core.api.passwords.PinUnblockingKey;
import de.zalvenex.eid.core.api.passwords.TransportPIN;
import de.zalvenex.eid.core.api.process.CoreProcess;
import de.zalvenex.eid.core.support.Supplier;

import java.util.Objects;

/**
 * The staged builders fill a ContextImpl; build() creates the CoreProcessImpl with the process
 * runnable on that context.
 */
final class ProcessFactoryImpl implements ProcessFactory {

  @Override
  public AuthConfigStep<ExtendedPasswordCallback<PersonalIdentificationNumber>> pinAuthentication() {
    final ContextImpl.PinAuth context = new ContextImpl.PinAuth();
    // The inner lambda is the process factory that CoreProcessImpl is given. It receives
    // CoreProcessImpl's own process context and pairs it with the filled PIN context. Nothing runs
    // until build is called.
    return authSteps(context, () -> new CoreProcessImpl(context, processContext -> new PinAuthProcess(processContext, context)));
  }

  @Override
  public AuthConfigStep<PasswordCallback<CardAccessNumber>> canAuthentication() {
    final ContextImpl.CanAuth context = new ContextImpl.CanAuth();
    return authSteps(context, () -> new CoreProcessImpl(context, processContext -> new CanAuthProcess(processContext, context)));
  }

  @Override
  public ChangePinConfigStep<TransportPIN> changeTransportPin() {
    // The transport PIN and PIN changes use the same context class and step chain; they differ
    // only in the password type P that the callbacks hand over.
    return changePinSteps(new ContextImpl.ChangePassword<TransportPIN>());
  }

  @Override
  public ChangePinConfigStep<PersonalIdentificationNumber> changePin() {
    return changePinSteps(new ContextImpl.ChangePassword<PersonalIdentificationNumber>());
  }

  @Override
  public UnblockConfigStep unblockPin() {
    // The tail is built once, before any step is called, so every pass through the chain reaches
    // the same tail and the same context.
    final ContextImpl.UnblockPin context = new ContextImpl.UnblockPin();
    final CardProviderStep<ResultCallback, PasswordCallback<PinUnblockingKey>> tail =
      tail(context, () -> new CoreProcessImpl(context, processContext -> new UnblockPinProcess(processContext, context)));
    return config -> {
      context.config = config;
      return unblockCallback -> {
        context.unblockCallback = unblockCallback;
        return tail;
      };
    };
  }

  /**
   * Change-PIN order is config, then new-PIN callback, then the shared tail. ChangePasswordProcess
   * later reads newPinCallback from the same context.
   */
  private static <P extends ChangeablePassword> ChangePinConfigStep<P> changePinSteps(final ContextImpl.ChangePassword<P> context) {
    final CardProviderStep<ResultCallback, ExtendedPasswordCallback<P>> tail =
      tail(context, () -> new CoreProcessImpl(context, processContext -> new ChangePasswordProcess<>(processContext, context)));
    return config -> {
      context.config = config;
      return newPinCallback -> {
        context.newPinCallback = newPinCallback;
        return tail;
      };
    };
  }

  /**
   * Authentication order is config, TC token URL, authentication callback, then the shared tail. C
   * is the password callback type of the process.
   */
  private static <C> AuthConfigStep<C> authSteps(final ContextImpl<AuthenticationResultCallback, C> context, final Supplier<CoreProcess> process) {
    final CardProviderStep<AuthenticationResultCallback, C> tail = tail(context, process);
    return config -> {
      context.config = config;
      return tcTokenUrl -> {
        context.tcTokenUrl = tcTokenUrl;
        return authenticationCallback -> {
          context.authenticationCallback = authenticationCallback;
          return tail;
        };
      };
    };
  }

  /**
   * Shared tail in this order: card provider, callback dispatcher, card status callback, result
   * callback, password callback, build.
   */
  private static <R extends ResultCallback, C> CardProviderStep<R, C> tail(final ContextImpl<R, C> context, final Supplier<CoreProcess> process) {
    return cardProvider -> {
      context.cardProvider = cardProvider;
      return callbackDispatcher -> {
        context.callbackDispatcher = callbackDispatcher;
        return cardStatusCallback -> {
          context.cardStatusCallback = cardStatusCallback;
          return resultCallback -> {
            context.resultCallback = resultCallback;
            return passwordCallback -> {
              context.passwordCallback = passwordCallback;
              // Build step. Only config, cardProvider, callbackDispatcher and passwordCallback are
              // checked here. A null in one of them throws NullPointerException with the field's
              // name before any process exists.
              return () -> {
                Objects.requireNonNull(context.config, "config");
                Objects.requireNonNull(context.cardProvider, "cardProvider");
                Objects.requireNonNull(context.callbackDispatcher, "callbackDispatcher");
                Objects.requireNonNull(context.passwordCallback, "passwordCallback");
                // The supplier calls new CoreProcessImpl each time, so a second build gives a
                // second process on the same context.
                return process.get();
              };
            };
          };
        };
      };
    };
  }
}
