package de.zalvenex.eid.card.asn1.ca;

/**
 * The key identifier of a chip authentication key (keyId of ChipAuthenticationInfo).
 */
public final class KeyId {

  private final int parameterId;

  public KeyId(final int parameterId) {
    this.parameterId = parameterId;
  }

  public int getParameterId() {
    return parameterId;
  }
}
