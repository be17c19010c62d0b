package de.zalvenex.eid.core.card;

import de.zalvenex.eid.card.api.CardLostException;

/**
 * The PIN is blocked (SW 63C0 on MSE:Set AT with the PIN); CardLostLooper reports it and ends.
 */
public class CardBlockedException extends CardLostException {
  private static final long serialVersionUID = 1L;

  public CardBlockedException() {
  }
}
