// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.card;
import de.zalvenex.eid.card.api.*;
public final class CardLostLooper {
  public interface CardLooper { void loop() throws CardLostException, de.zalvenex.eid.core.StopException; }
  public CardLostLooper(de.zalvenex.eid.core.Stoppable s, CardProvider p, de.zalvenex.eid.core.callback.CallbackHelper h, de.zalvenex.eid.core.support.Optional<? extends CardConnectionVerifier> v){}
  public void run(CardLooper l) throws de.zalvenex.eid.core.StopException {}
  public de.zalvenex.eid.core.support.ThrowingSupplier<Card, CardLostException> getCardSupplier(){return null;}
}
