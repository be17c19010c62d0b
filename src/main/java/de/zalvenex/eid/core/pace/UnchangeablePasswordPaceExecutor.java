/*
 * A PaceExecutor whose only code is its constructor, which forwards the card supplier, stop check,
 * CHAT supplier, password supplier, random source, OIDs and curves to PaceExecutor in that order.
 */
package de.zalvenex.eid.core.pace;

import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.core.api.passwords.Password;
import de.zalvenex.eid.core.support.Supplier;
import de.zalvenex.eid.core.support.ThrowingSupplier;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

/**
 * PACE with a PUK, CAN or MRZ.
 */
public final class UnchangeablePasswordPaceExecutor<P extends Password> extends PaceExecutor<P> {
  public UnchangeablePasswordPaceExecutor(final ThrowingSupplier<Card, CardLostException> cardSupplier,
      final Supplier<Boolean> stop, final PaceChatSupplier chatSupplier, final PacePasswordSupplier<P> passwordSupplier,
      final SecureRandom random, final List<ASN1ObjectIdentifier> oids, final Map<Integer, X9ECParameters> curves) {
    // The superclass argument between the password supplier and the random source is always null
    // here, so PaceExecutor gets nothing for that slot from this subclass.
    super(cardSupplier, stop, chatSupplier, passwordSupplier, null, random, oids, curves);
  }
}
