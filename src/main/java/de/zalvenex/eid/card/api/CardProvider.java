package de.zalvenex.eid.card.api;

/**
 * Source of cards for a process.
 */
public interface CardProvider {

  /**
   * Blocks until a card is connected and returns it. Each connected card is handed out once:
   * after it was lost or rejected, the next call waits for the next card.
   *
   * @throws CardLostException when the provider is closed or the waiting thread is interrupted
   * @throws CardProviderException when no card comes within the provider's search time
   */
  Card waitForCard() throws CardLostException;

  /** Ends the search for cards and wakes a waiting waitForCard. */
  void close();
}
