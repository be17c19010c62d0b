package de.zalvenex.eid.card.asn1.pace;

/**
 * PACE passwords with their references in MSE:Set AT (BSI TR-03110-3 D.3.2).
 */
public enum UserSecretType {
  MRZ(1), CAN(2), PIN(3), PUK(4);

  private final int reference;

  UserSecretType(final int reference) {
    this.reference = reference;
  }

  public int getReference() {
    return reference;
  }
}
