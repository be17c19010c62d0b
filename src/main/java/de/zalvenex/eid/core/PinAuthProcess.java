/*
 * Authentication process that uses the PIN as its user secret. It passes UserSecretType.PIN to
 * AuthProcess and supplies a factory for PACE executors whose PIN and CAN are requested through an
 * ExtendedPasswordCallbackHelper.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.core.CoreProcessImpl.ProcessContext;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;
import de.zalvenex.eid.core.api.process.PinAuthContext;
import de.zalvenex.eid.core.authentication.paos.steps.PAOSContext;
import de.zalvenex.eid.core.callback.ExtendedPasswordCallbackHelper;
import de.zalvenex.eid.core.pace.ChangeablePasswordPaceExecutor;
import de.zalvenex.eid.core.pace.PacePasswordSupplier;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.util.List;
import java.util.Map;

public class PinAuthProcess extends AuthProcess {

  private final ExtendedPasswordCallbackHelper<PersonalIdentificationNumber> passwordCallbackHelper;

  public PinAuthProcess(final ProcessContext processContext, final PinAuthContext pinAuthContext) {
    super(processContext, pinAuthContext, UserSecretType.PIN);
    this.passwordCallbackHelper = new ExtendedPasswordCallbackHelper<>(processContext.getCallbackManager(), pinAuthContext);
  }

  private PacePasswordSupplier<CardAccessNumber> createPaceCanSupplier() {
    // As in the change process, the wrong-CAN handler drops the argument it receives.
    return new PacePasswordSupplier<>(passwordCallbackHelper::askForCan, left -> passwordCallbackHelper.canWrong());
  }

  private PacePasswordSupplier<PersonalIdentificationNumber> createPacePasswordSupplier() {
    return new PacePasswordSupplier<>(passwordCallbackHelper::askForPassword, passwordCallbackHelper::passwordWrong);
  }

  @Override
  public PAOSContext.PaceExecutorSupplier createPaceExecutor(final ProcessContext processContext, final List<ASN1ObjectIdentifier> validOids, final Map<Integer, X9ECParameters> curveMap) {
    // Each call of the returned factory builds a new executor with fresh password and CAN
    // suppliers and the card and chat suppliers it is given. The stop check, random source, OIDs
    // and curve map are fixed here. The callback helper field is read only when the factory runs,
    // not when this method returns.
    return ((cardSupplier, chatSupplier) -> new ChangeablePasswordPaceExecutor<>(cardSupplier, processContext.getStoppable()::isStop, chatSupplier,
      createPacePasswordSupplier(), createPaceCanSupplier(), processContext.getSecureRandom(), validOids, curveMap));
  }
}
