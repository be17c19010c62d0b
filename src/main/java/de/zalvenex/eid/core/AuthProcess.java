/*
 * Runs an eID online authentication in two phases. The phases share the tcToken, paosContext,
 * grantedChat and paceExecutor fields. prepare fetches and validates the TC token, opens the
 * TLS-PSK connection and runs PAOS through EAC1 and the user's choice of rights. Only if prepare
 * succeeds does process hand over to the inherited card handling that calls loop. loop runs PACE,
 * terminal and chip authentication, Transmit and the refresh address check. Every failure goes
 * through fail, which reads the shared fields to decide whether to send a PAOS error and which
 * address to report.
 */
package de.zalvenex.eid.core;

import cz.msebera.android.httpclient.HttpException;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.core.CoreProcessImpl.ProcessContext;
import de.zalvenex.eid.core.api.callbacks.AuthenticationCallback;
import de.zalvenex.eid.core.api.callbacks.AuthenticationCallback.State;
import de.zalvenex.eid.core.api.chat.CHAT;
import de.zalvenex.eid.core.api.process.AuthContext;
import de.zalvenex.eid.core.authentication.FetchTCTokenStep;
import de.zalvenex.eid.core.authentication.ImmutableStartContext;
import de.zalvenex.eid.core.authentication.RefreshAddressValidationStep;
import de.zalvenex.eid.core.authentication.TCTokenContext;
import de.zalvenex.eid.core.authentication.UnvalidatedTCTokenContext;
import de.zalvenex.eid.core.authentication.ValidateTCTokenStep;
import de.zalvenex.eid.core.authentication.paos.PAOSConnection;
import de.zalvenex.eid.core.authentication.paos.PAOSException;
import de.zalvenex.eid.core.authentication.paos.PAOSMessages;
import de.zalvenex.eid.core.authentication.paos.steps.ChipAuthenticationStep;
import de.zalvenex.eid.core.authentication.paos.steps.EAC1Step;
import de.zalvenex.eid.core.authentication.paos.steps.PAOSContext;
import de.zalvenex.eid.core.authentication.paos.steps.StartPAOSStep;
import de.zalvenex.eid.core.authentication.paos.steps.TerminalAuthenticationStep;
import de.zalvenex.eid.core.authentication.paos.steps.TransmitStep;
import de.zalvenex.eid.core.authentication.tctoken.TCToken;
import de.zalvenex.eid.core.callback.CallbackException;
import de.zalvenex.eid.core.callback.CallbackManager;
import de.zalvenex.eid.core.http.URLUtils;
import de.zalvenex.eid.core.pace.PaceExecutionException;
import de.zalvenex.eid.core.pace.PaceExecutionResult;
import de.zalvenex.eid.core.pace.PaceExecutor;
import de.zalvenex.eid.core.passwords.PasswordUtils;
import de.zalvenex.eid.core.support.Optional;
import de.zalvenex.eid.core.tls.EidServerConnection;
import de.zalvenex.eid.core.tls.EidServerConnectionBuilder;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * eID online authentication (BSI TR-03124-1): TC token, TLS-PSK to the eID server, PAOS up to
 * EAC1 and the user's choice of rights before any card is needed; then, with the card, PACE with
 * the user's secret, terminal and chip authentication, the server's Transmit APDUs, and the
 * refresh address check. A failure after the TC token hands an address to onRefreshAddressDetermined
 * before the result callback, so it can be called with the error: the refresh address once the eID
 * server has been reached, before that the communication error address (else the refresh address).
 */
public abstract class AuthProcess extends CardLoopingRunnable {

  private static final Logger LOGGER = LoggerFactory.getLogger(AuthProcess.class);

  /**
   * fail maps each kind to one result callback: CONNECTION to callConnectionError, CARD_LOST to
   * callCardUnrecoverablyLost, and OTHER to callError.
   */
  private enum Failure { CONNECTION, CARD_LOST, OTHER }

  private final ProcessContext processContext;
  private final AuthContext authContext;
  private final UserSecretType userSecretType;
  /**
   * Stays empty until a validated, non-attached token is accepted, and fail reports an address
   * only when a token is present.
   */
  private Optional<TCToken> tcToken = Optional.empty();
  /**
   * Null until the TLS-PSK connection exists; when it is non-null, fail sends a PAOS error and
   * reports the refresh address instead of the communication error address.
   */
  private PAOSContext paosContext;
  /**
   * Set at the end of prepare and read by the CHAT supplier that loop gives to PACE.
   */
  private CHAT grantedChat;
  /**
   * Kept so that clearPassword can wipe the password in use; it is null until loop first creates
   * it.
   */
  private PaceExecutor<?> paceExecutor;

  public AuthProcess(final ProcessContext processContext, final AuthContext authContext, final UserSecretType userSecretType) {
    super(processContext, authContext);
    this.processContext = processContext;
    this.authContext = authContext;
    this.userSecretType = userSecretType;
  }

  /**
   * Subclasses decide which password PACE uses and how it is requested from the user.
   */
  public abstract PAOSContext.PaceExecutorSupplier createPaceExecutor(ProcessContext processContext, List<ASN1ObjectIdentifier> validOids,
      Map<Integer, X9ECParameters> curveMap);

  /** Where a failure is reported: the communication error address, else the refresh address. */
  public static URL mapTcToken(final TCToken tcToken) {
    // For example, a token with communication error address E and refresh address R yields E, and
    // it yields R only when E is null.
    return tcToken.getCommunicationErrorAddress() != null ? tcToken.getCommunicationErrorAddress() : tcToken.getRefreshAddress();
  }

  public static InetSocketAddress mapUrl(final URL url) {
    return new InetSocketAddress(url.getHost(), URLUtils.getPort(url));
  }

  private CallbackManager callbacks() {
    return processContext.getCallbackManager();
  }

  private AuthenticationCallback authenticationCallback() {
    return authContext.authenticationCallback();
  }

  private void stateChanged(final State state) {
    LOGGER.info("Authentication state {}", state);
    // Goes through the callback manager rather than calling the application's callback directly.
    callbacks().call(() -> authenticationCallback().onStateChanged(state));
  }

  @Override
  public void process() throws StopException {
    try {
      // A false result means prepare has already reported the failure, so the card handling is
      // skipped; the finally block closes the eID server connection on every exit, including
      // StopException.
      if (prepare()) {
        super.process();
      }
    } finally {
      closePaos();
    }
  }

  /** Everything before the card: returns false after reporting a failure. */
  private boolean prepare() throws StopException {
    final TCTokenContext tcTokenContext;
    try {
      final UnvalidatedTCTokenContext unvalidated = new FetchTCTokenStep().process(ImmutableStartContext.builder()
          .tCTokenURL(authContext.getTCTokenURL()).config(authContext.config()).build());
      tcTokenContext = new ValidateTCTokenStep().process(unvalidated);
      // The e-service connection is needed only to fetch and validate the token.
      unvalidated.getEserviceConnection().close();
    } catch (final IOException | HttpException | ConnectionBuilderException e) {
      // tcToken is still empty here, so only the connection error callback is made and no address
      // is reported.
      fail(Failure.CONNECTION, null, "TC token not fetched", e);
      return false;
    }
    // tcToken has not been set yet, so this failure also reports no address.
    if (!tcTokenContext.getTCToken().isPresent() || tcTokenContext.getTCToken().get().isAttached()) {
      fail(Failure.OTHER, null, "TC token invalid or for the unsupported attached mode", null);
      return false;
    }
    tcToken = tcTokenContext.getTCToken();
    final TCToken token = tcToken.get();
    final EidServerConnection connection;
    try {
      // Timeouts and retries come from the config, and the target, session identifier and
      // pre-shared key come from the TC token.
      connection = new EidServerConnectionBuilder()
          .connectionTimeoutMs(authContext.config().getConnectionTimeoutMS())
          .connectionRetries(authContext.config().getConnectionRetries())
          .connectionRetryInterval(authContext.config().getConnectionRetryIntervalMs())
          .targetAddress(mapUrl(token.getServerAddress()))
          .id(token.getSessionIdentifier())
          .preSharedKey(token.getPsk().getBytes())
          .build();
    } catch (final ConnectionBuilderException e) {
      // paosContext is still null, so fail reports mapTcToken's address and sends no PAOS error.
      fail(Failure.CONNECTION, null, "No TLS-PSK channel to the eID server", e);
      return false;
    }
    // From here on, failures send a PAOS error to the server and report the refresh address.
    paosContext = new PAOSContext(new PAOSConnection(connection, token.getServerAddress()));
    try {
      // The PAOS session starts with the token's session identifier, and EAC1 then processes the
      // server's data against the certificates from the TC token context.
      new StartPAOSStep().process(paosContext, token.getSessionIdentifier());
      new EAC1Step().process(paosContext, tcTokenContext.getCertificates());
      final CHAT chat = paosContext.getChat();
      final Optional<java.util.Date> ageDate = EAC1Step.ageVerificationDate(paosContext);
      // The certificate description and the requested rights are shown before the user is asked,
      // and the age verification date is passed along when EAC1 supplies one.
      callbacks().call(() -> authenticationCallback().onShowCertificateAndAccessRights(paosContext.getCertificateDescription(), chat, ageDate));
      final CHAT answer = callbacks().<CHAT>call(consumer -> () -> authenticationCallback().onAccessRightsRequired(consumer));
      // A null answer means the user refused, which is reported to the server as cancellation by
      // the user.
      if (answer == null) {
        fail(Failure.OTHER, PAOSMessages.MINOR_CANCELLATION_BY_USER, "Access rights refused", null);
        return false;
      }
      // The granted CHAT is derived from the server's CHAT and all the rights in the user's
      // answer, and it is kept for PACE.
      grantedChat = chat.restrictOptionalRights(answer.getAllRights());
      return true;
    } catch (final PAOSException e) {
      // fail replaces a null result minor with the internal error code.
      fail(Failure.OTHER, e.getResultMinor(), "PAOS failed before the card", e);
    } catch (final CallbackException e) {
      fail(Failure.OTHER, PAOSMessages.MINOR_CANCELLATION_BY_USER, "No access rights given", e);
    }
    return false;
  }

  @Override
  public void loop() throws CardLostException, StopException {
    final PaceExecutionResult paceResult;
    try {
      // A new executor is built on each call with the current card supplier, and the encoded
      // granted CHAT is offered to PACE.
      paceExecutor = createPaceExecutor(processContext, authContext.validPACEOids(), authContext.curveMapPACE())
          .create(getCardSupplier(), () -> Optional.of(grantedChat.getEncoded()));
      paceResult = paceExecutor.execute();
    } catch (final PaceExecutionException e) {
      // The message names the secret type, for example CAN for CanAuthProcess.
      fail(Failure.OTHER, PAOSMessages.MINOR_INTERNAL_ERROR, "PACE with the " + userSecretType + " failed", e);
      return;
    }
    // From here on the session is bound to this card: losing it ends the authentication.
    stateChanged(State.PACE_COMPLETED);
    // The PACE result must be in the context before EAC1 answers the server and before terminal
    // and chip authentication use the card.
    paosContext.setPaceResult(paceResult);
    try {
      new EAC1Step().respond(paosContext);
      new TerminalAuthenticationStep().process(paosContext);
      stateChanged(State.TA_COMPLETED);
      new ChipAuthenticationStep().process(paosContext);
      stateChanged(State.CA_COMPLETED);
      // The document signer serial number is read from EF.CardSecurity, which is available only
      // after chip authentication.
      final Optional<Integer> serialNumber = ChipAuthenticationStep.documentSignerSerialNumber(paosContext.getEfCardSecurity());
      callbacks().call(() -> authenticationCallback().onCertificateSerialNumberDetermined(serialNumber));
      // TRANSMITTED is reported only when TransmitStep returns true, while PAOS_COMPLETED is
      // reported in both cases.
      if (new TransmitStep().process(paosContext)) {
        stateChanged(State.TRANSMITTED);
      }
      stateChanged(State.PAOS_COMPLETED);
    } catch (final CardLostException e) {
      // Losing the card at this point cannot be resumed, so it gets its own result callback.
      fail(Failure.CARD_LOST, PAOSMessages.MINOR_INTERNAL_ERROR, "Card lost during the authentication", e);
      return;
    } catch (final CardProcessingException e) {
      fail(Failure.OTHER, PAOSMessages.MINOR_INTERNAL_ERROR, "Card failed", e);
      return;
    } catch (final PAOSException e) {
      fail(Failure.OTHER, e.getResultMinor() != null ? e.getResultMinor() : PAOSMessages.MINOR_INTERNAL_ERROR, "PAOS failed", e);
      return;
    }
    // The server connection is no longer needed; paosContext stays non-null, so a failed check
    // still reports the refresh address.
    closePaos();
    final URL refreshAddress = tcToken.get().getRefreshAddress();
    // The check also receives the additional EAC information collected during PAOS.
    if (!new RefreshAddressValidationStep().processStep(refreshAddress, authContext, Optional.of(paosContext.getAdditionalEACInfo()))) {
      fail(Failure.OTHER, null, "Refresh address failed its check", null);
      return;
    }
    stateChanged(State.REFRESHADDRESS_VALIDATED);
    // On success, the refresh address is reported before callDone, in the same order fail uses for
    // errors.
    callbacks().call(() -> authenticationCallback().onRefreshAddressDetermined(refreshAddress));
    getCallbackHelper().callDone();
  }

  @Override
  public void clearPassword() {
    // Nothing is cleared if PACE has not yet been set up.
    if (paceExecutor != null) {
      PasswordUtils.clear(paceExecutor.getCurrentPassword());
    }
  }

  private void fail(final Failure failure, final String resultMinor, final String message, final Exception cause) {
    // The steps run in this order: log, send a PAOS error if the server was reached, close the
    // connection, report an address if a token exists, then make the result callback.
    LOGGER.error("Authentication failed: {}", message, cause);
    if (paosContext != null) {
      paosContext.sendError(resultMinor != null ? resultMinor : PAOSMessages.MINOR_INTERNAL_ERROR);
    }
    closePaos();
    if (tcToken.isPresent()) {
      // For example, a failure while building the TLS-PSK channel reports the communication error
      // address, and a failure after PAOS has started reports the refresh address.
      final URL errorAddress = paosContext != null ? tcToken.get().getRefreshAddress() : mapTcToken(tcToken.get());
      callbacks().call(() -> authenticationCallback().onRefreshAddressDetermined(errorAddress));
    }
    switch (failure) {
      case CONNECTION: getCallbackHelper().callConnectionError(); break;
      case CARD_LOST: getCallbackHelper().callCardUnrecoverablyLost(); break;
      default: getCallbackHelper().callError(); break;
    }
  }

  /**
   * Can run more than once in a single run, from fail, from loop and from process; an IOException
   * on close is only logged at debug level.
   */
  private void closePaos() {
    if (paosContext != null) {
      try {
        paosContext.getConnection().close();
      } catch (final IOException e) {
        LOGGER.debug("Closing the eID server connection failed", e);
      }
    }
  }
}
