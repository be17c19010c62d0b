/*
 * Picks the first security info from a collection whose version equals the supported version and
 * whose OID a subclass accepts through hasValidOID.
 */
package de.zalvenex.eid.card;

import de.zalvenex.eid.card.asn1.SecurityInfo;
import de.zalvenex.eid.core.support.Optional;

public abstract class SecurityInfoValidator<P extends SecurityInfo> {

  private final Iterable<P> infos;
  private final int supportedVersion;

  public SecurityInfoValidator(final Iterable<P> infos, final int supportedVersion) {
    this.infos = infos;
    this.supportedVersion = supportedVersion;
  }

  private boolean isValidVersion(final P p) {
    return p.getVersion() == supportedVersion;
  }

  /**
   * Scans in the iterable's order and returns at the first match. The result is empty if nothing
   * matches or the collection is empty.
   */
  public Optional<P> firstValid() {
    for (final P p : infos) {
      if (isValid(p)) {
        return Optional.of(p);
      }
    }

    return Optional.empty();
  }

  public abstract boolean hasValidOID(P p);

  /**
   * The version test runs first, so hasValidOID is called only on entries with the supported
   * version.
   */
  public boolean isValid(final P p) {
    return isValidVersion(p) && hasValidOID(p);
  }
}
