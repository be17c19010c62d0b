package de.zalvenex.eid.card.pwd;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.pace.Secret;

/**
 * CHANGE REFERENCE DATA of the PIN (reset retry counter with a new PIN), 00 2C 02 03 <new PIN>
 * (ISO/IEC 7816-4, BSI TR-03110-3 B.11), sent after PACE with the PIN.
 */
public final class ChangePinBuilder {

  private Secret newSecret;

  public ChangePinBuilder newSecret(final Secret newSecret) {
    this.newSecret = newSecret;
    return this;
  }

  public CommandAPDU<Void> build() {
    return CardUtils.command(0x00, 0x2C, 0x02, 0x03, newSecret.getBytes(), -1, CardUtils::requireOk);
  }
}
