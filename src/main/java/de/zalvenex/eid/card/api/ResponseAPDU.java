package de.zalvenex.eid.card.api;

import de.zalvenex.eid.core.support.Optional;

/**
 * A response: data bytes and status word.
 */
public interface ResponseAPDU {
  /** The data bytes; empty when the response has none. */
  Optional<byte[]> getData();

  /** SW1 SW2 as one number, e.g. 0x9000. */
  int getSW();
}
