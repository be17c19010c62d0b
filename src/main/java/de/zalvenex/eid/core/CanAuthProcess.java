/*
 * Authenticates with the card access number. It asks for and rejects the CAN through a
 * PasswordCallbackHelper and supplies AuthProcess with a PACE executor that does not change
 * passwords.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.core.CoreProcessImpl.ProcessContext;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.process.CanAuthContext;
import de.zalvenex.eid.core.authentication.paos.steps.PAOSContext;
import de.zalvenex.eid.core.callback.PasswordCallbackHelper;
import de.zalvenex.eid.core.pace.PacePasswordSupplier;
import de.zalvenex.eid.core.pace.UnchangeablePasswordPaceExecutor;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.util.List;
import java.util.Map;

/**
 * CAN variant of AuthProcess: PACE with the card access number, which has no retry counter (the
 * terminal certificate must grant CAN_ALLOWED).
 */
public class CanAuthProcess extends AuthProcess {

  /**
   * Built from the CAN context, whose password callback asks for the card access number and is
   * told when it was wrong.
   */
  private final PasswordCallbackHelper<CardAccessNumber> passwordCallbackHelper;

  public CanAuthProcess(final ProcessContext processContext, final CanAuthContext canAuthContext) {
    super(processContext, canAuthContext, UserSecretType.CAN);
    this.passwordCallbackHelper = new PasswordCallbackHelper<>(processContext.getCallbackManager(), canAuthContext);
  }

  @Override
  public PAOSContext.PaceExecutorSupplier createPaceExecutor(final ProcessContext processContext, final List<ASN1ObjectIdentifier> validOids, final Map<Integer, X9ECParameters> curveMap) {
    // The returned supplier builds one executor per call from the card and CHAT suppliers, checks
    // the process's stop flag, and uses the shared secure random and the configured PACE OIDs and
    // curves.
    return ((cardSupplier, chatSupplier) -> new UnchangeablePasswordPaceExecutor<>(cardSupplier, processContext.getStoppable()::isStop, chatSupplier,
      new PacePasswordSupplier<>(passwordCallbackHelper::askForPassword, passwordCallbackHelper::passwordWrong),
      processContext.getSecureRandom(), validOids, curveMap));
  }
}
