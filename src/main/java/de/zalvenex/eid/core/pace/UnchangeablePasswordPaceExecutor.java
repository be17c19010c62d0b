// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.pace;
import org.bouncycastle.asn1.ASN1ObjectIdentifier; import org.bouncycastle.asn1.x9.X9ECParameters; import java.util.*;
public final class UnchangeablePasswordPaceExecutor<P extends de.zalvenex.eid.core.api.passwords.Password> extends PaceExecutor<P> { public UnchangeablePasswordPaceExecutor(de.zalvenex.eid.core.support.ThrowingSupplier<de.zalvenex.eid.card.api.Card, de.zalvenex.eid.card.api.CardLostException> cs, de.zalvenex.eid.core.support.Supplier<Boolean> stop, PaceChatSupplier chat, PacePasswordSupplier<P> pw, java.security.SecureRandom r, List<ASN1ObjectIdentifier> oids, Map<Integer, X9ECParameters> curves){} }
