package de.zalvenex.eid.card.ta.apdus;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.core.authentication.eac.Tlv;

/** MSE:Set DST {@code 00 22 81 B6 83 <CAR>}: names the public key the next certificate is verified with. */
public final class MSESetDSTBuilder {

  private ByteArray car;

  public MSESetDSTBuilder certificationAuthorityReference(final ByteArray car) {
    this.car = car;
    return this;
  }

  public CommandAPDU<Void> build() {
    return TACommands.command("MSE:Set DST", 0x22, 0x81, 0xB6, Tlv.encode(0x83, car.getBytes()));
  }
}
