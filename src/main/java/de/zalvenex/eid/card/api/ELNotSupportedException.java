package de.zalvenex.eid.card.api;

/**
 * The device cannot exchange extended length APDUs with the card.
 */
public class ELNotSupportedException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public ELNotSupportedException() {
  }
}
