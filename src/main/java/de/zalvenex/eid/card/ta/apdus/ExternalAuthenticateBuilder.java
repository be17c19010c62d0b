/*
 * Builds the EXTERNAL AUTHENTICATE command that carries the terminal's signature to the chip; the
 * signature must be set before build is called.
 */
package de.zalvenex.eid.card.ta.apdus;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CommandAPDU;

/** EXTERNAL AUTHENTICATE of terminal authentication {@code 00 82 00 00 <signature>}. */
public final class ExternalAuthenticateBuilder {

  private ByteArray signature;

  public ExternalAuthenticateBuilder signature(final ByteArray signature) {
    this.signature = signature;
    return this;
  }

  public CommandAPDU<Void> build() {
    // P1 and P2 are zero, and TACommands chooses short or extended length from the size of the
    // signature.
    return TACommands.command("EXTERNAL AUTHENTICATE", 0x82, 0x00, 0x00, signature.getBytes());
  }
}
