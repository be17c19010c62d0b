// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.authentication.paos.steps;
public final class PAOSContext { public interface PaceExecutorSupplier { de.zalvenex.eid.core.pace.PaceExecutor<?> create(de.zalvenex.eid.core.support.ThrowingSupplier<de.zalvenex.eid.card.api.Card, de.zalvenex.eid.card.api.CardLostException> cardSupplier, de.zalvenex.eid.core.pace.PaceChatSupplier chat); } }
