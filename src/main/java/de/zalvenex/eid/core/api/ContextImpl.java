/*
 * Holds every setting of a process in mutable package-private fields that the factory builders
 * assign and the processes read through the getters. The nested subclasses fix the result callback
 * and password callback types for each process. Fields a builder does not assign stay null. The
 * PACE curves and OIDs fall back to the eMRTD defaults when the config has no security
 * configuration.
 */
package de.zalvenex.eid.core.api;

import de.zalvenex.eid.callback.CallbackDispatcher;
import de.zalvenex.eid.card.api.CardProvider;
import de.zalvenex.eid.card.api.security.PACEObjectIdentifiers;
import de.zalvenex.eid.card.api.security.PACESupportedCurves;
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
import de.zalvenex.eid.core.api.process.BaseContext;
import de.zalvenex.eid.core.api.process.CanAuthContext;
import de.zalvenex.eid.core.api.process.ChangePasswordContext;
import de.zalvenex.eid.core.api.process.Config;
import de.zalvenex.eid.core.api.process.PinAuthContext;
import de.zalvenex.eid.core.api.process.UnblockPinContext;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The contexts the ProcessFactory builders fill in; the subclasses only name their interfaces.
 */
class ContextImpl<R extends ResultCallback, C> implements BaseContext<R> {

  /**
   * Must be set before curveMapPACE or validPACEOids is called, because both read it.
   */
  Config config;
  /**
   * Used only by the authentication processes.
   */
  URL tcTokenUrl;
  AuthenticationCallback authenticationCallback;
  NewPinCallback newPinCallback;
  UnblockCallback unblockCallback;
  CardProvider cardProvider;
  CallbackDispatcher callbackDispatcher;
  CardStatusCallback cardStatusCallback;
  /**
   * The type parameter R fixes which result callback a process receives.
   */
  R resultCallback;
  /**
   * The type parameter C fixes the kind of password callback, for example PasswordCallback of
   * CardAccessNumber for CAN authentication.
   */
  C passwordCallback;

  @Override
  public R resultCallback() {
    return resultCallback;
  }

  @Override
  public CallbackDispatcher callbackHandler() {
    return callbackDispatcher;
  }

  @Override
  public CardProvider cardProvider() {
    return cardProvider;
  }

  @Override
  public CardStatusCallback cardStatusCallback() {
    return cardStatusCallback;
  }

  @Override
  public Config config() {
    return config;
  }

  @Override
  public Map<Integer, X9ECParameters> curveMapPACE() {
    // A present security configuration supplies the curve map; otherwise the fixed eMRTD map is
    // used.
    return config.getSecurityConfig().isPresent()
      ? config.getSecurityConfig().get().getPACEIdCurveMap() : PACESupportedCurves.ID_CURVE_MAP_EMRTD;
  }

  @Override
  public List<ASN1ObjectIdentifier> validPACEOids() {
    // OIDs are chosen the same way as the curves, so both values come from one source.
    return config.getSecurityConfig().isPresent()
      ? config.getSecurityConfig().get().getValidPACEOids() : PACEObjectIdentifiers.DEFAULT_VALID_OIDS_EMRTD;
  }

  public C passwordCallback() {
    return passwordCallback;
  }

  public URL getTCTokenURL() {
    return tcTokenUrl;
  }

  public AuthenticationCallback authenticationCallback() {
    return authenticationCallback;
  }

  public NewPinCallback newPinCallback() {
    return newPinCallback;
  }

  public UnblockCallback unblockCallback() {
    return unblockCallback;
  }

  /**
   * PIN authentication uses the extended password callback and the authentication result callback.
   */
  static final class PinAuth extends ContextImpl<AuthenticationResultCallback, ExtendedPasswordCallback<PersonalIdentificationNumber>>
    implements PinAuthContext {
  }

  /**
   * CAN authentication takes a plain password callback for the card access number.
   */
  static final class CanAuth extends ContextImpl<AuthenticationResultCallback, PasswordCallback<CardAccessNumber>>
    implements CanAuthContext {
  }

  /**
   * Used for both the transport PIN and the PIN, with the password type given by P.
   */
  static final class ChangePassword<P extends ChangeablePassword> extends ContextImpl<ResultCallback, ExtendedPasswordCallback<P>>
    implements ChangePasswordContext<P> {
  }

  /**
   * Unblocking asks for the PUK through a plain password callback and reports through the generic
   * result callback.
   */
  static final class UnblockPin extends ContextImpl<ResultCallback, PasswordCallback<PinUnblockingKey>>
    implements UnblockPinContext {
  }
}
