package de.zalvenex.eid.core.card;

import de.zalvenex.eid.card.api.CardLostException;

/**
 * The card's eID function is deactivated (SW 6283 on MSE:Set AT); CardLostLooper reports it and
 * ends.
 */
public class CardDeactivatedException extends CardLostException {
  private static final long serialVersionUID = 1L;

  public CardDeactivatedException() {
  }
}
