package de.zalvenex.eid.card.ca.apdus;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.asn1.ca.EphemeralPublicKey;

/**
 * GENERAL AUTHENTICATE of chip authentication version 1 with AES (ICAO 9303-11 6.2),
 * 00 86 00 00 7C{80 ephemeral key} 00; the chip answers 7C{}.
 */
public final class GeneralAuthenticateCAVersion1Builder {

  private EphemeralPublicKey key;

  public GeneralAuthenticateCAVersion1Builder ephemeralPublicKey(final EphemeralPublicKey key) {
    this.key = key;
    return this;
  }

  public CommandAPDU<ByteArray> build() {
    return GeneralAuthenticateBuilder.command(key);
  }
}
