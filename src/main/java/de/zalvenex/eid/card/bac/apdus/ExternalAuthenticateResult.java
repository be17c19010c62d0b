package de.zalvenex.eid.card.bac.apdus;

import de.zalvenex.eid.card.api.ByteArray;

/**
 * The chip's answer to BAC's EXTERNAL AUTHENTICATE: E.IC (32 bytes) and M.IC (8 bytes).
 */
public interface ExternalAuthenticateResult {
  ByteArray eICC();

  ByteArray mICC();
}
