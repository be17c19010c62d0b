/*
 * Keeps an authentication terminal's access rights as two disjoint EnumSets, required and
 * optional, and converts them to and from the 7F4C byte form. The constructor copies both sets and
 * drops from the optional set any right that is also required. getEncoded writes the union of both
 * sets. decode reads back only one set of rights, so the split into required and optional is not
 * recoverable from bytes.
 */
package de.zalvenex.eid.core.api.chat;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Certificate Holder Authorization Template of an authentication terminal (BSI TR-03110-4,
 * id-AT 0.4.0.127.0.7.3.1.2.2): the rights an eService asks for, split into required and optional
 * ones. Encoded as 7F4C { 06 id-AT, 53 relative authorization (5 bytes) }.
 */
public final class CHAT {

  public static final ASN1ObjectIdentifier ID_AT = new ASN1ObjectIdentifier("0.4.0.127.0.7.3.1.2.2");

  /**
   * encode copies this unchanged into the body, so it must hold the whole OID object for ID_AT,
   * tag and length included. decode compares the parsed OID with ID_AT instead.
   */
  private static final byte[] ID_AT_ENCODED = Hex.decode("060904007F000703010202");
  private static final int TAG_CHAT = 0x7F4C;
  private static final int TAG_OID = 0x06;
  private static final int TAG_DISCRETIONARY_DATA = 0x53;
  private static final int RELATIVE_AUTHORIZATION_LENGTH = 5;

  /**
   * Access rights of an authentication terminal with their bit in the 40-bit relative
   * authorization (bit 0 = least significant bit of the last byte; bits 39-38 are the role).
   */
  public enum AccessRight {
    AGE_VERIFICATION(0),
    PLACE_VERIFICATION(1),
    RESTRICTED_ID(2),
    PRIVILEGED_TERMINAL(3),
    CAN_ALLOWED(4),
    PIN_MANAGEMENT(5),
    INSTALL_CERTIFICATE(6),
    INSTALL_QUALIFIED_CERTIFICATE(7),
    DOCUMENT_TYPE(8),
    ISSUING_STATE(9),
    DATE_OF_EXPIRY(10),
    GIVEN_NAMES(11),
    FAMILY_NAMES(12),
    ARTISTIC_NAME(13),
    ACADEMIC_TITLE(14),
    DATE_OF_BIRTH(15),
    PLACE_OF_BIRTH(16),
    NATIONALITY(17),
    READ_DG11(18),
    READ_DG12(19),
    BIRTH_NAME(20),
    READ_DG14(21),
    READ_DG15(22),
    READ_DG16(23),
    PLACE_OF_RESIDENCE(24),
    MUNICIPALITY_ID(25),
    RESIDENCE_PERMIT_I(26),
    RESIDENCE_PERMIT_II(27),
    OPTIONAL_DATA(28),
    WRITE_DG21(33),
    WRITE_DG20(34),
    WRITE_DG19(35),
    WRITE_DG18(36),
    WRITE_DG17(37);

    private final int bit;

    AccessRight(final int bit) {
      this.bit = bit;
    }
  }

  private final Set<AccessRight> requiredRights;
  private final Set<AccessRight> optionalRights;

  public CHAT(final Set<AccessRight> requiredRights, final Set<AccessRight> optionalRights) {
    // A null or empty input becomes an empty set through copy. For example, required
    // {AGE_VERIFICATION} with optional {AGE_VERIFICATION, FAMILY_NAMES} gives optional
    // {FAMILY_NAMES}.
    this.requiredRights = Collections.unmodifiableSet(copy(requiredRights));
    final Set<AccessRight> optional = copy(optionalRights);
    optional.removeAll(this.requiredRights);
    this.optionalRights = Collections.unmodifiableSet(optional);
  }

  /**
   * Returns the unmodifiable view, so callers get UnsupportedOperationException on change.
   */
  public Set<AccessRight> getRequiredRights() {
    return requiredRights;
  }

  public Set<AccessRight> getOptionalRights() {
    return optionalRights;
  }

  /** Required and optional rights together: what PACE asks the card for. */
  public Set<AccessRight> getAllRights() {
    // A fresh modifiable EnumSet on each call, so callers may change it freely.
    final Set<AccessRight> all = copy(requiredRights);
    all.addAll(optionalRights);
    return all;
  }

  /** The required rights and only the given optional ones. */
  public CHAT restrictOptionalRights(final Set<AccessRight> grantedOptionalRights) {
    // Granted rights that were not optional are dropped, and required rights are kept whatever is
    // granted. For example, optional {FAMILY_NAMES, DATE_OF_BIRTH} restricted to {DATE_OF_BIRTH,
    // CAN_ALLOWED} keeps only DATE_OF_BIRTH as optional.
    final Set<AccessRight> optional = copy(optionalRights);
    optional.retainAll(grantedOptionalRights);
    return new CHAT(requiredRights, optional);
  }

  /** The 7F4C object with all rights (role bits 00 = authentication terminal). */
  public byte[] getEncoded() {
    return encode(getAllRights());
  }

  /**
   * Lengths are written as one byte each, in short form. This holds because the body is the OID
   * object plus 7 bytes, well under 128.
   */
  private static byte[] encode(final Set<AccessRight> rights) {
    final byte[] oid = ID_AT_ENCODED;
    final byte[] relativeAuthorization = relativeAuthorization(rights);
    final ByteArrayOutputStream body = new ByteArrayOutputStream();
    body.write(oid, 0, oid.length);
    body.write(TAG_DISCRETIONARY_DATA);
    body.write(relativeAuthorization.length);
    body.write(relativeAuthorization, 0, relativeAuthorization.length);
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The two-byte tag goes out high byte first: 0x7F, then 0x4C.
    out.write(TAG_CHAT >> 8);
    out.write(TAG_CHAT & 0xFF);
    out.write(body.size());
    out.write(body.toByteArray(), 0, body.size());
    return out.toByteArray();
  }

  private static byte[] relativeAuthorization(final Set<AccessRight> rights) {
    final byte[] bytes = new byte[RELATIVE_AUTHORIZATION_LENGTH];
    for (final AccessRight right : rights) {
      // The byte index counts from the end. For example, FAMILY_NAMES (bit 12) sets mask 0x10 in
      // byte 5-1-1 = 3. WRITE_DG17 (bit 37) sets mask 0x20 in byte 0. DATE_OF_BIRTH (bit 15) sets
      // 0x80, which the byte cast turns into -128 without harming the OR.
      bytes[RELATIVE_AUTHORIZATION_LENGTH - 1 - right.bit / 8] |= (byte) (1 << (right.bit % 8));
    }
    return bytes;
  }

  private static Set<AccessRight> rights(final byte[] relativeAuthorization) {
    final Set<AccessRight> rights = EnumSet.noneOf(AccessRight.class);
    for (final AccessRight right : AccessRight.values()) {
      // Mirrors relativeAuthorization from the last byte. A shorter array gives negative indexes
      // for high bits, which are skipped. Extra leading bytes in a longer array are never read.
      final int index = relativeAuthorization.length - 1 - right.bit / 8;
      if (index >= 0 && (relativeAuthorization[index] & (1 << (right.bit % 8))) != 0) {
        rights.add(right);
      }
    }
    return rights;
  }

  /** Rights of a 7F4C object (or of a bare relative authorization). */
  public static Set<AccessRight> decode(final byte[] encoded) {
    // Any 5-byte input counts as a bare relative authorization, whatever its bytes are.
    if (encoded.length == RELATIVE_AUTHORIZATION_LENGTH) {
      return rights(encoded);
    }
    // At least the two tag bytes and a length byte are needed before parsing starts.
    if (encoded.length < 3 || (encoded[0] & 0xFF) != TAG_CHAT >> 8 || (encoded[1] & 0xFF) != (TAG_CHAT & 0xFF)) {
      throw new IllegalArgumentException("Not a CHAT: " + Hex.toHexString(encoded));
    }
    // A one-element array so readLength can move the shared read position forward.
    int[] position = {2};
    // The end is the content start plus the declared length. If that length runs past the array,
    // the reads below throw ArrayIndexOutOfBoundsException.
    final int end = readLength(encoded, position) + position[0];
    ASN1ObjectIdentifier oid = null;
    byte[] relativeAuthorization = null;
    while (position[0] < end) {
      // Tags are read as single bytes. Tags other than 06 and 53 are skipped by jumping over their
      // content.
      final int tag = encoded[position[0]++] & 0xFF;
      final int length = readLength(encoded, position);
      final int start = position[0];
      if (tag == TAG_OID) {
        // Rebuilds the tag-length-value with a one-byte length so that
        // ASN1ObjectIdentifier.getInstance can parse it.
        final byte[] tlv = new byte[length + 2];
        tlv[0] = TAG_OID;
        tlv[1] = (byte) length;
        System.arraycopy(encoded, start, tlv, 2, length);
        oid = ASN1ObjectIdentifier.getInstance(tlv);
      } else if (tag == TAG_DISCRETIONARY_DATA) {
        relativeAuthorization = new byte[length];
        System.arraycopy(encoded, start, relativeAuthorization, 0, length);
      }
      position[0] = start + length;
    }
    // If 06 or 53 appears twice, the last one read wins. A CHAT with another OID, or without a 53
    // element, is rejected.
    if (!ID_AT.equals(oid) || relativeAuthorization == null) {
      throw new IllegalArgumentException("Not an authentication terminal CHAT: " + Hex.toHexString(encoded));
    }
    return rights(relativeAuthorization);
  }

  /**
   * Short form returns the byte itself. Long form reads (first & 0x7F) more bytes big-endian: 0x81
   * 0xC8 gives 200 and 0x82 0x01 0x00 gives 256. A lone 0x80 reads no bytes and gives 0.
   */
  private static int readLength(final byte[] encoded, final int[] position) {
    final int first = encoded[position[0]++] & 0xFF;
    if (first < 0x80) {
      return first;
    }
    int length = 0;
    for (int i = 0; i < (first & 0x7F); i++) {
      length = (length << 8) | (encoded[position[0]++] & 0xFF);
    }
    return length;
  }

  private static Set<AccessRight> copy(final Set<AccessRight> rights) {
    // The empty check is needed because EnumSet.copyOf throws IllegalArgumentException for an
    // empty collection that is not an EnumSet.
    return rights == null || rights.isEmpty() ? EnumSet.noneOf(AccessRight.class) : EnumSet.copyOf(rights);
  }

  @Override
  public boolean equals(final Object o) {
    // Both sets must match. The constructor's removal of duplicates means two CHATs built from the
    // same rights compare equal however the input overlapped.
    return o instanceof CHAT && requiredRights.equals(((CHAT) o).requiredRights) && optionalRights.equals(((CHAT) o).optionalRights);
  }

  @Override
  public int hashCode() {
    return 31 * requiredRights.hashCode() + optionalRights.hashCode();
  }

  @Override
  public String toString() {
    return "CHAT{required=" + requiredRights + ", optional=" + optionalRights + "}";
  }
}
