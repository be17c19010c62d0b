package de.zalvenex.eid.card.pace;

/**
 * The secret of a password as used by the card protocols (e.g. the ASCII digits of a PIN).
 */
public interface Secret {
  byte[] getBytes();
}
