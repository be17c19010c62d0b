package de.zalvenex.eid.core.api.callbacks;

/**
 * What happens to the card while a process runs.
 */
public interface CardStatusCallback {
  /** The process waits for a card to be put on the device. */
  void onWaitingForCard();

  /** A card was found and passed the connection check. */
  void onCardFound();

  /** The card went away; the process waits for it again. */
  void onCardLost();

  /** The card is not the one the process needs (no eID card). */
  void onWrongCard();

  /** The PIN is blocked (no tries left). */
  void onCardBlocked();

  /** The card's eID function is deactivated. */
  void onCardDeactivated();
}
