/*
 * Builds PSO:Verify Certificate, which passes a certificate body and its signature to the chip in
 * a single data field.
 */
package de.zalvenex.eid.card.ta.apdus;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CommandAPDU;

/** PSO:Verify Certificate {@code 00 2A 00 BE <7F4E body><5F37 signature>}. */
public final class PSOVerifyCertificateBuilder {

  private ByteArray bodyAndSignature;

  public PSOVerifyCertificateBuilder certificate(final ByteArray bodyAndSignature) {
    this.bodyAndSignature = bodyAndSignature;
    return this;
  }

  public CommandAPDU<Void> build() {
    // The bytes are sent unchanged, so the caller must supply the 7F4E body followed by the 5F37
    // signature.
    return TACommands.command("PSO:Verify Certificate", 0x2A, 0x00, 0xBE, bodyAndSignature.getBytes());
  }
}
