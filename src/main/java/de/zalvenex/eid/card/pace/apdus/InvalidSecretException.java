package de.zalvenex.eid.card.pace.apdus;

import de.zalvenex.eid.card.api.CardProcessingException;

/**
 * The card rejected the password (PACE token step or BAC authentication answered 63xx).
 */
public class InvalidSecretException extends CardProcessingException {
  public InvalidSecretException(final String m) {
    super(m);
  }
}
