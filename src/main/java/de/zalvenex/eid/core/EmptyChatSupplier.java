/*
 * Chat supplier whose chat() always returns an empty raw Optional.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.core.pace.PaceChatSupplier;
import de.zalvenex.eid.core.support.Optional;

public final class EmptyChatSupplier implements PaceChatSupplier {
  @Override
  public final Optional chat() {
    return Optional.empty();
  }
}
