package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.card.pace.ImmutableSecret;
import de.zalvenex.eid.card.pace.Secret;
import de.zalvenex.eid.core.api.passwords.MachineReadableZone;
import org.bouncycastle.crypto.digests.SHA1Digest;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The MRZ password of an eMRTD (ICAO 9303-11): its secret is SHA-1 over document number, date of
 * birth and date of expiry, each followed by its check digit, as BAC and PACE with the MRZ take it.
 */
public final class MachineReadableZoneImpl extends PasswordImpl implements MachineReadableZone {

  private static final int SHA1_SIZE = 20;
  private static final int[] WEIGHTS = {7, 3, 1};

  /**
   * @param documentNumber the document number as printed in the MRZ; shorter than 9 characters it
   *     is filled with '<'
   * @param dateOfBirth YYMMDD
   * @param dateOfExpiry YYMMDD
   */
  public static MachineReadableZoneImpl of(final String documentNumber, final String dateOfBirth,
      final String dateOfExpiry) {
    final StringBuilder number = new StringBuilder(documentNumber.toUpperCase(Locale.ROOT));
    while (number.length() < 9) {
      number.append('<');
    }
    final String info = withCheckDigit(number.toString()) + withCheckDigit(dateOfBirth)
        + withCheckDigit(dateOfExpiry);
    final byte[] bytes = info.getBytes(StandardCharsets.US_ASCII);
    final SHA1Digest digest = new SHA1Digest();
    digest.update(bytes, 0, bytes.length);
    final MachineReadableZoneImpl mrz = new MachineReadableZoneImpl();
    digest.doFinal(mrz.getSecretBytes(), 0);
    return mrz;
  }

  /** ICAO 9303-3 check digit: weights 7, 3, 1; digits as is, A-Z as 10-35, '<' as 0. */
  static String withCheckDigit(final String field) {
    int sum = 0;
    for (int i = 0; i < field.length(); i++) {
      final char c = field.charAt(i);
      final int value = c >= '0' && c <= '9' ? c - '0' : c >= 'A' && c <= 'Z' ? c - 'A' + 10 : 0;
      sum += value * WEIGHTS[i % 3];
    }
    return field + (sum % 10);
  }

  @Override
  public Secret getSecret() {
    return ImmutableSecret.of(getSecretBytes().clone());
  }

  @Override
  public int getSize() {
    return SHA1_SIZE;
  }

  @Override
  public UserSecretType getType() {
    return UserSecretType.MRZ;
  }

  @Override
  public PasswordImpl newInstance() {
    return new MachineReadableZoneImpl();
  }
}
