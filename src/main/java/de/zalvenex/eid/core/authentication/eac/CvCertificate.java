/*
 * Parses a card verifiable certificate from its TLV bytes once, in the constructor, and keeps its
 * fields for the authentication steps. Parsing goes through Tlv. The outer object must be 7F21,
 * and the body and the signature must both be present. The holder reference and the public key OID
 * are required; the authority reference, CHAT, dates and extensions may be absent and then read as
 * null. The public key OID also selects the hash that getDigest returns for terminal
 * authentication. The byte-array getters hand out clones, so callers cannot change the stored
 * fields.
 */
package de.zalvenex.eid.core.authentication.eac;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.eac.EACObjectIdentifiers;
import org.bouncycastle.asn1.eac.PackedDate;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.util.encoders.Hex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A card verifiable certificate (BSI TR-03110-3 C.1): 7F21 { 7F4E body, 5F37 signature }. The
 * body holds CAR (42), public key (7F49, OID first), CHR (5F20), CHAT (7F4C), dates (5F25,
 * 5F24) and extensions (65 { 73 { OID, 80 hash } }).
 */
public final class CvCertificate {

  /** id-description: the extension with the hash of the certificate description. */
  public static final ASN1ObjectIdentifier ID_DESCRIPTION = new ASN1ObjectIdentifier("0.4.0.127.0.7.3.1.3.1");

  private final byte[] encoded;
  /**
   * Value of the outer 7F21 object: the body and signature TLVs back to back, exactly as received.
   */
  private final byte[] bodyAndSignature;
  /**
   * Raw value of tag 42, or null when the body has none; chr, by contrast, is required by the
   * constructor.
   */
  private final byte[] car;
  private final byte[] chr;
  private final ASN1ObjectIdentifier publicKeyOid;
  /**
   * The whole 7F4C TLV, with its tag and length, not just its value.
   */
  private final byte[] chat;
  private final Date effectiveDate;
  private final Date expirationDate;
  /**
   * Hash value for each extension OID; it is filled only in the constructor, and a repeated OID
   * keeps the hash of the last entry.
   */
  private final Map<ASN1ObjectIdentifier, byte[]> extensions = new HashMap<>();

  public CvCertificate(final byte[] encoded) throws IOException {
    final Tlv certificate = Tlv.parse(encoded);
    if (certificate.getTag() != 0x7F21) {
      throw new IOException("No CV certificate");
    }
    // Tlv.parse demands exactly one top-level object, so this encoding equals the input and
    // trailing bytes have already been rejected.
    this.encoded = certificate.getEncoded();
    bodyAndSignature = certificate.getValue();
    final Tlv body = certificate.child(0x7F4E);
    if (body == null || certificate.child(0x5F37) == null) {
      throw new IOException("CV certificate without body or signature");
    }
    car = value(body, 0x42);
    chr = value(body, 0x5F20);
    final Tlv publicKey = body.child(0x7F49);
    // The 06 child is checked here so that oid is never handed a null TLV.
    if (chr == null || publicKey == null || publicKey.child(0x06) == null) {
      throw new IOException("CV certificate without holder or public key");
    }
    publicKeyOid = oid(publicKey.child(0x06));
    final Tlv chatTlv = body.child(0x7F4C);
    chat = chatTlv == null ? null : chatTlv.getEncoded();
    // Both dates are optional; date returns null for an absent tag.
    effectiveDate = date(value(body, 0x5F25));
    expirationDate = date(value(body, 0x5F24));
    final Tlv extensionsTlv = body.child(0x65);
    if (extensionsTlv != null) {
      for (final Tlv extension : Tlv.parseAll(extensionsTlv.getValue())) {
        final Tlv extensionOid = extension.child(0x06);
        final Tlv hash = extension.child(0x80);
        // Entries that are not tagged 73, or that lack the OID or the 80 hash, are skipped without
        // failing the certificate.
        if (extension.getTag() == 0x73 && extensionOid != null && hash != null) {
          extensions.put(oid(extensionOid), hash.getValue());
        }
      }
    }
  }

  public static CvCertificate fromHex(final String hex) throws IOException {
    try {
      // Whitespace is trimmed before decoding. Any runtime exception from decoding or from the
      // constructor becomes an IOException, while the constructor's own IOExceptions pass through
      // unchanged.
      return new CvCertificate(Hex.decode(hex.trim()));
    } catch (final RuntimeException e) {
      throw new IOException("CV certificate is no hex", e);
    }
  }

  private static byte[] value(final Tlv parent, final int tag) throws IOException {
    final Tlv child = parent.child(tag);
    return child == null ? null : child.getValue();
  }

  public static ASN1ObjectIdentifier oid(final Tlv tlv) throws IOException {
    try {
      // The 06 TLV is re-encoded whole and handed to the DER parser, which works because 06 is the
      // universal OID tag. A malformed OID arrives as IllegalArgumentException and is rethrown as
      // an IOException.
      return ASN1ObjectIdentifier.getInstance(ASN1Primitive.fromByteArray(tlv.getEncoded()));
    } catch (final IllegalArgumentException e) {
      throw new IOException("Invalid object identifier", e);
    }
  }

  private static Date date(final byte[] bcd) throws IOException {
    if (bcd == null) {
      return null;
    }
    // Each byte holds one decimal digit, so byte 7 becomes the character '7'; the resulting digit
    // string is what PackedDate parses.
    final StringBuilder digits = new StringBuilder();
    for (final byte b : bcd) {
      digits.append((char) ('0' + b));
    }
    try {
      return new PackedDate(digits.toString()).getDate();
    } catch (final java.text.ParseException | RuntimeException e) {
      throw new IOException("Invalid certificate date", e);
    }
  }

  /** The digest of the terminal authentication algorithm named by the public key OID. */
  public Digest getDigest() throws IOException {
    final String oid = publicKeyOid.getId();
    // Only OIDs under the id_TA arc are examined; any OID outside it, or not listed below, reaches
    // the exception at the end.
    if (oid.startsWith(EACObjectIdentifiers.id_TA.getId() + ".")) {
      // SHA-1, SHA-256 and SHA-512 cover the ECDSA, RSA v1.5 and RSA-PSS variants, while SHA-224
      // and SHA-384 are mapped for ECDSA only.
      if (publicKeyOid.equals(EACObjectIdentifiers.id_TA_ECDSA_SHA_1) || publicKeyOid.equals(EACObjectIdentifiers.id_TA_RSA_v1_5_SHA_1)
          || publicKeyOid.equals(EACObjectIdentifiers.id_TA_RSA_PSS_SHA_1)) {
        return new SHA1Digest();
      }
      if (publicKeyOid.equals(EACObjectIdentifiers.id_TA_ECDSA_SHA_224)) {
        return new SHA224Digest();
      }
      if (publicKeyOid.equals(EACObjectIdentifiers.id_TA_ECDSA_SHA_256) || publicKeyOid.equals(EACObjectIdentifiers.id_TA_RSA_v1_5_SHA_256)
          || publicKeyOid.equals(EACObjectIdentifiers.id_TA_RSA_PSS_SHA_256)) {
        return new SHA256Digest();
      }
      if (publicKeyOid.equals(EACObjectIdentifiers.id_TA_ECDSA_SHA_384)) {
        return new SHA384Digest();
      }
      if (publicKeyOid.equals(EACObjectIdentifiers.id_TA_ECDSA_SHA_512) || publicKeyOid.equals(EACObjectIdentifiers.id_TA_RSA_v1_5_SHA_512)
          || publicKeyOid.equals(EACObjectIdentifiers.id_TA_RSA_PSS_SHA_512)) {
        return new SHA512Digest();
      }
    }
    throw new IOException("Unsupported terminal authentication algorithm " + oid);
  }

  public byte[] getEncoded() {
    return encoded.clone();
  }

  /** Body and signature TLVs, the data of PSO:Verify Certificate. */
  public byte[] getBodyAndSignature() {
    return bodyAndSignature.clone();
  }

  public byte[] getCar() {
    return car == null ? null : car.clone();
  }

  public byte[] getChr() {
    // There is no null check because the constructor rejects certificates without a holder
    // reference.
    return chr.clone();
  }

  public String getCarString() {
    // ISO-8859-1 maps each byte to one character, so the string has as many characters as the
    // reference has bytes.
    return car == null ? null : new String(car, StandardCharsets.ISO_8859_1);
  }

  public String getChrString() {
    return new String(chr, StandardCharsets.ISO_8859_1);
  }

  public ASN1ObjectIdentifier getPublicKeyOid() {
    return publicKeyOid;
  }

  /** The 7F4C CHAT TLV, or null. */
  public byte[] getChat() {
    return chat == null ? null : chat.clone();
  }

  public Date getEffectiveDate() {
    return effectiveDate;
  }

  public Date getExpirationDate() {
    return expirationDate;
  }

  /**
   * Returns a copy of the hash stored for the OID, or null when the certificate has no such
   * extension; ID_DESCRIPTION looks up the certificate description hash.
   */
  public byte[] getExtension(final ASN1ObjectIdentifier oid) {
    final byte[] value = extensions.get(oid);
    return value == null ? null : value.clone();
  }
}
