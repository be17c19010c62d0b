package de.zalvenex.eid.card.asn1.ca;

import de.zalvenex.eid.card.api.ByteArray;

/**
 * The terminal's ephemeral public key for chip authentication, encoded as sent to the card (an
 * uncompressed EC point or the DH value).
 */
public final class EphemeralPublicKey {

  private final ByteArray key;

  public EphemeralPublicKey(final ByteArray key) {
    this.key = key;
  }

  public ByteArray getKey() {
    return key;
  }
}
