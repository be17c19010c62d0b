/*
 * Builds chip authentication's GENERAL AUTHENTICATE and takes single data objects out of its
 * answer. build and the package-level command, which GeneralAuthenticateCAVersion1Builder also
 * calls, wrap the ephemeral key as 80 inside 7C and return the bytes CardUtils.okData gives for
 * the response. nonce and token then parse those bytes twice, first for 7C, then for their own
 * tag.
 */
package de.zalvenex.eid.card.ca.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.asn1.ASN1Utils;
import de.zalvenex.eid.card.asn1.ca.EphemeralPublicKey;

import java.io.IOException;
import java.util.Map;

/**
 * GENERAL AUTHENTICATE of chip authentication version 2, 00 86 00 00 7C{80 ephemeral key} 00
 * (BSI TR-03110-3 B.11.2). The command yields the response data, 7C{81 nonce, 82 token};
 * nonce() and token() take them apart.
 */
public final class GeneralAuthenticateBuilder {

  private EphemeralPublicKey key;

  public GeneralAuthenticateBuilder ephemeralPublicKey(final EphemeralPublicKey key) {
    this.key = key;
    return this;
  }

  public CommandAPDU<ByteArray> build() {
    // key must be set first, since command reads it when build is called.
    return command(key);
  }

  public static ByteArray nonce(final ByteArray response) throws CardProcessingException {
    return dataObject(response, 0x81);
  }

  public static ByteArray token(final ByteArray response) throws CardProcessingException {
    return dataObject(response, 0x82);
  }

  static CommandAPDU<ByteArray> command(final EphemeralPublicKey key) {
    return CardUtils.command(0x00, 0x86, 0x00, 0x00, ASN1Utils.tlv(0x7C, ASN1Utils.tlv(0x80, key.getKey().getBytes())), 0,
        r -> ImmutableByteArray.of(CardUtils.okData(r)));
  }

  /**
   * A parse error becomes a CardProcessingException as well, so callers handle one exception type.
   */
  private static ByteArray dataObject(final ByteArray response, final int tag) throws CardProcessingException {
    try {
      final byte[] inner = ASN1Utils.parse(response.getBytes()).get(0x7C);
      // A missing 7C skips the second parse and gives the same error as a missing tag.
      final byte[] value = inner == null ? null : ASN1Utils.parse(inner).get(tag);
      if (value == null) {
        throw new CardProcessingException("No data object " + Integer.toHexString(tag) + " in the response");
      }
      return ImmutableByteArray.of(value);
    } catch (final IOException e) {
      throw new CardProcessingException("Malformed chip authentication response", e);
    }
  }
}
