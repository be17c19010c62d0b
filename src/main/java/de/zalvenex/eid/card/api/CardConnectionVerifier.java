package de.zalvenex.eid.card.api;

/**
 * Checks a freshly connected card before a process uses it.
 */
public interface CardConnectionVerifier {
  void verify(Card card) throws CardLostException;
}
