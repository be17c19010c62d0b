package de.zalvenex.eid.core.pace;

import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.Password;
import de.zalvenex.eid.core.support.Supplier;
import de.zalvenex.eid.core.support.ThrowingSupplier;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

/**
 * PACE with a PIN (or transport PIN) that has a retry counter; a suspended PIN is resumed with the
 * CAN from the CAN supplier.
 */
public final class ChangeablePasswordPaceExecutor<P extends Password> extends PaceExecutor<P> {
  public ChangeablePasswordPaceExecutor(final ThrowingSupplier<Card, CardLostException> cardSupplier,
      final Supplier<Boolean> stop, final PaceChatSupplier chatSupplier, final PacePasswordSupplier<P> passwordSupplier,
      final PacePasswordSupplier<CardAccessNumber> canSupplier, final SecureRandom random,
      final List<ASN1ObjectIdentifier> oids, final Map<Integer, X9ECParameters> curves) {
    super(cardSupplier, stop, chatSupplier, passwordSupplier, canSupplier, random, oids, curves);
  }
}
