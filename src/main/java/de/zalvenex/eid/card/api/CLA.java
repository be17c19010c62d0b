package de.zalvenex.eid.card.api;

/**
 * Class byte of a command (ISO 7816-4): plain or with secure messaging, with or without command
 * chaining.
 */
public enum CLA {
  PLAIN(0x00), CHAINING(0x10), SM(0x0C), SM_CHAINING(0x1C);

  private final int value;

  CLA(final int value) {
    this.value = value;
  }

  public byte getValue() {
    return (byte) value;
  }
}
