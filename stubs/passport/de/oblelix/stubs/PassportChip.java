// Stand-in for a passport's chip (stubs/passport, README): LDS1 files, BAC, PACE with the MRZ, 3DES and AES secure messaging and chip authentication (ICAO 9303-11).
package de.oblelix.stubs;

import de.oblelix.stubs.eidcard.Chip;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECNamedDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * A TD3 passport chip: EF.CardAccess (PACE-ECDH-GM-AES-128 on brainpoolP256r1), EF.COM, EF.SOD, DG1, DG2 (a JPEG made at
 * start-up) and DG14 (chip authentication, ECDH with 3DES or AES-128). BAC and PACE take the MRZ; the LDS1 files are read
 * under secure messaging only. Answers {@link #transceive} with the raw response APDU.
 */
public final class PassportChip implements Chip {
  static final ASN1ObjectIdentifier PACE_ECDH_GM_AES_128 = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.4.2.2");
  static final ASN1ObjectIdentifier CA_ECDH_3DES = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.3.2.1");
  static final ASN1ObjectIdentifier CA_ECDH_AES_128 = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.3.2.2");
  static final ASN1ObjectIdentifier PK_ECDH = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.1.2");
  private static final byte[] AID = {(byte) 0xA0, 0, 0, 2, 0x47, 0x10, 1};
  private static final X9ECParameters CURVE = TeleTrusTNamedCurves.getByOID(TeleTrusTObjectIdentifiers.brainpoolP256r1);
  private static final ECNamedDomainParameters DOMAIN = new ECNamedDomainParameters(TeleTrusTObjectIdentifiers.brainpoolP256r1, CURVE);
  private static final int CARD_ACCESS = 0x1C;
  private static final int MAX_CHUNK = 223;

  public final String mrz;
  private final SecureRandom random = new SecureRandom();
  private final Map<Integer, byte[]> files = new HashMap<>();
  private final byte[] mrzKey;
  private final AsymmetricCipherKeyPair caKeys = ecKeys(DOMAIN.getG());
  private final boolean ca3des;

  private boolean appSelected;
  private int current = -1;
  private Sm sm;
  private Sm next;
  private byte[] challenge;
  private boolean caSet;
  private int paceStep = -1;
  private BigInteger nonce;
  private ECPoint mappedG;
  private AsymmetricCipherKeyPair paceKeys;
  private byte[] pcdKey;
  private byte[] paceSecret;

  /** A chip with AES-128 chip authentication whose DG14 holds its own key. */
  public PassportChip(final PassportPki pki, final String documentNumber, final String dateOfBirth, final String dateOfExpiry) {
    this(pki, documentNumber, dateOfBirth, dateOfExpiry, false, false);
  }

  /**
   * @param ca3des chip authentication with 3DES (MSE:Set KAT) instead of AES-128 (MSE:Set AT and GENERAL AUTHENTICATE)
   * @param cloned DG14 holds a public key whose private key the chip does not have, as on a copied chip
   */
  public PassportChip(final PassportPki pki, final String documentNumber, final String dateOfBirth, final String dateOfExpiry,
      final boolean ca3des, final boolean cloned) {
    this.ca3des = ca3des;
    final String number = (documentNumber + "<<<<<<<<<").substring(0, 9);
    final String info = checked(number) + checked(dateOfBirth) + checked(dateOfExpiry);
    final String line2 = checked(number) + "UTO" + checked(dateOfBirth) + "F" + checked(dateOfExpiry) + checked("<<<<<<<<<<<<<<");
    mrz = ("P<UTOMUSTERMANN<<ERIKA" + "<".repeat(44)).substring(0, 44) + line2
        + checkDigit(line2.substring(0, 10) + line2.substring(13, 20) + line2.substring(21, 43));
    mrzKey = sha1(info.getBytes(StandardCharsets.US_ASCII));
    final ECPublicKeyParameters dg14Key = (ECPublicKeyParameters) (cloned ? ecKeys(DOMAIN.getG()) : caKeys).getPublic();
    final Map<Integer, byte[]> dataGroups = new LinkedHashMap<>();
    try {
      dataGroups.put(1, tlv(0x61, tlv(0x5F1F, mrz.getBytes(StandardCharsets.US_ASCII))));
      dataGroups.put(2, tlv(0x75, tlv(0x7F61, tlv(0x02, new byte[] {1}), tlv(0x7F60,
          tlv(0xA1, tlv(0x80, new byte[] {1, 1}), tlv(0x81, new byte[] {2}), tlv(0x87, new byte[] {1, 1}), tlv(0x88, new byte[] {0, 8})),
          tlv(0x5F2E, faceRecord())))));
      dataGroups.put(14, tlv(0x6E, new DERSet(new ASN1Encodable[] {
          new DERSequence(new ASN1Encodable[] {ca3des ? CA_ECDH_3DES : CA_ECDH_AES_128, new ASN1Integer(1)}),
          new DERSequence(new ASN1Encodable[] {PK_ECDH, SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(dg14Key)})})
          .getEncoded("DER")));
      files.put(CARD_ACCESS, new DERSet(new DERSequence(new ASN1Encodable[] {PACE_ECDH_GM_AES_128, new ASN1Integer(2),
          new ASN1Integer(13)})).getEncoded("DER"));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    files.put(0x1E, tlv(0x60, tlv(0x5F01, "0107".getBytes(StandardCharsets.US_ASCII)),
        tlv(0x5F36, "040000".getBytes(StandardCharsets.US_ASCII)), tlv(0x5C, new byte[] {0x61, 0x75, 0x6E})));
    files.put(0x1D, tlv(0x77, pki.securityObject(dataGroups)));
    dataGroups.forEach((number1, content) -> files.put(number1, content));
  }

  /** Changes the MRZ in DG1 after EF.SOD was signed, as a forged passport would. */
  public void alterDataGroup1() {
    final byte[] dg1 = files.get(1);
    dg1[dg1.length - 1] ^= 1;
  }

  /** A new field: the chip starts again without session. */
  @Override
  public synchronized void reset() {
    appSelected = false;
    sm = null;
    next = null;
    challenge = null;
    caSet = false;
    paceStep = -1;
  }

  @Override
  public synchronized byte[] transceive(final byte[] apdu) {
    try {
      final Command command = new Command(apdu);
      final byte[] response;
      if ((command.cla & 0x0C) == 0x0C) {
        if (sm == null) {
          return sw(0x6988);
        }
        final Command plain = sm.unwrap(command);
        if (plain == null) {
          sm = null;
          return sw(0x6988);
        }
        response = sm.wrap(process(plain));
      } else {
        sm = null;
        response = process(command);
      }
      if (next != null) {
        sm = next;
        next = null;
      }
      return response;
    } catch (RuntimeException e) {
      return sw(0x6F00);
    }
  }

  private byte[] process(final Command c) {
    switch (c.ins) {
      case 0xA4:
        return select(c);
      case 0xB0:
        return readBinary(c);
      case 0x84:
        challenge = random(8);
        return concat(challenge, sw(0x9000));
      case 0x82:
        return externalAuthenticate(c.data);
      case 0x22:
        return manageSecurityEnvironment(c);
      case 0x86:
        return sm != null && caSet ? chipAuthenticationAes(c.data) : pace(c.data);
      default:
        return sw(0x6D00);
    }
  }

  private byte[] select(final Command c) {
    if (c.p1 == 4) {
      appSelected = Arrays.areEqual(c.data, AID);
      return sw(appSelected ? 0x9000 : 0x6A82);
    }
    if (c.p1 == 2 && c.data.length == 2 && c.data[0] == 1 && files.containsKey(c.data[1] & 0x1F)) {
      current = c.data[1] & 0x1F;
      return sw(0x9000);
    }
    // With P1 00 this stub only leaves the application, keeps the current file and answers 9000
    // whatever the data field holds, while under ISO/IEC 7816-4 P1 00 selects the MF, DF or EF
    // named by the data, or the MF when the data is empty.
    appSelected = false;
    return sw(c.p1 == 0 ? 0x9000 : 0x6A82);
  }

  private byte[] readBinary(final Command c) {
    int offset = (c.p1 << 8) | c.p2;
    if ((c.p1 & 0x80) != 0) {
      current = c.p1 & 0x1F;
      offset = c.p2;
    }
    final byte[] file = files.get(current);
    if (file == null || current != CARD_ACCESS && !appSelected) {
      return sw(0x6A82);
    }
    if (current != CARD_ACCESS && sm == null) {
      return sw(0x6982);
    }
    if (offset >= file.length) {
      return sw(offset == file.length ? 0x6282 : 0x6B00);
    }
    final int length = Math.min(Math.min(c.le <= 0 ? 256 : c.le, MAX_CHUNK), file.length - offset);
    return concat(Arrays.copyOfRange(file, offset, offset + length), sw(0x9000));
  }

  /** BAC mutual authentication: E.IFD || M.IFD with the MRZ's keys; a wrong MRZ shows in the MAC. */
  private byte[] externalAuthenticate(final byte[] data) {
    final byte[] seed = Arrays.copyOf(mrzKey, 16);
    final byte[] kEnc = kdf(seed, 1);
    final byte[] kMac = kdf(seed, 2);
    if (challenge == null || data.length != 40
        || !Arrays.areEqual(retailMac(kMac, pad(Arrays.copyOf(data, 32), 8)), Arrays.copyOfRange(data, 32, 40))) {
      return sw(0x6300);
    }
    final byte[] s = cbc(new DESedeEngine(), kEnc, new byte[8], Arrays.copyOf(data, 32), false);
    if (!Arrays.areEqual(Arrays.copyOfRange(s, 8, 16), challenge)) {
      return sw(0x6300);
    }
    final byte[] rndIfd = Arrays.copyOf(s, 8);
    final byte[] kIc = random(16);
    final byte[] eIc = cbc(new DESedeEngine(), kEnc, new byte[8], concat(challenge, rndIfd, kIc), true);
    final byte[] sessionSeed = new byte[16];
    for (int i = 0; i < 16; i++) {
      sessionSeed[i] = (byte) (s[16 + i] ^ kIc[i]);
    }
    next = new Sm(false, kdf(sessionSeed, 1), kdf(sessionSeed, 2),
        concat(Arrays.copyOfRange(challenge, 4, 8), Arrays.copyOfRange(rndIfd, 4, 8)));
    challenge = null;
    return concat(eIc, retailMac(kMac, pad(eIc, 8)), sw(0x9000));
  }

  private byte[] manageSecurityEnvironment(final Command c) {
    final Map<Integer, byte[]> dos = tlvs(c.data);
    if (c.p1 == 0xC1 && c.p2 == 0xA4) {
      if (!Arrays.areEqual(dos.get(0x80), oidContent(PACE_ECDH_GM_AES_128)) || !Arrays.areEqual(dos.get(0x83), new byte[] {1})) {
        return sw(0x6A80);
      }
      paceStep = 0;
      appSelected = false;
      return sw(0x9000);
    }
    if (sm != null && c.p1 == 0x41 && c.p2 == 0xA4 && !ca3des && Arrays.areEqual(dos.get(0x80), oidContent(CA_ECDH_AES_128))) {
      caSet = true;
      return sw(0x9000);
    }
    if (sm != null && c.p1 == 0x41 && c.p2 == 0xA6 && ca3des && dos.containsKey(0x91)) {
      final byte[] secret = chipAuthenticationSecret(dos.get(0x91));
      next = new Sm(false, kdf(secret, 1), kdf(secret, 2), new byte[8]);
      return sw(0x9000);
    }
    return sw(0x6A80);
  }

  /** Chip authentication v1 with AES: GENERAL AUTHENTICATE 7C{80 ePK.PCD} -> 7C{}; new keys from the static key, SSC 0. */
  private byte[] chipAuthenticationAes(final byte[] data) {
    caSet = false;
    final byte[] key = tlvs(tlvs(data).get(0x7C)).get(0x80);
    final byte[] secret = chipAuthenticationSecret(key);
    next = new Sm(true, kdf(secret, 1), kdf(secret, 2), new byte[16]);
    return concat(new byte[] {0x7C, 0}, sw(0x9000));
  }

  private byte[] chipAuthenticationSecret(final byte[] key) {
    return xOf(CURVE.getCurve().decodePoint(key).multiply(((ECPrivateKeyParameters) caKeys.getPrivate()).getD()));
  }

  /** PACE with generic mapping (ICAO 9303-11 4.4), four GENERAL AUTHENTICATE steps; a wrong MRZ shows in the token. */
  private byte[] pace(final byte[] data) {
    final Map<Integer, byte[]> dos = tlvs(tlvs(data).get(0x7C));
    final int step = paceStep;
    paceStep = step < 0 || step > 2 ? -1 : step + 1;
    switch (step) {
      case 0:
        final byte[] s = random(16);
        nonce = new BigInteger(1, s);
        return concat(tlv(0x7C, tlv(0x80, cbc(new AESEngine(), kdf(mrzKey, 3), new byte[16], s, true))), sw(0x9000));
      case 1:
        paceKeys = ecKeys(DOMAIN.getG());
        final ECPoint h = CURVE.getCurve().decodePoint(dos.get(0x81)).multiply(((ECPrivateKeyParameters) paceKeys.getPrivate()).getD());
        mappedG = DOMAIN.getG().multiply(nonce).add(h).normalize();
        return concat(tlv(0x7C, tlv(0x82, ((ECPublicKeyParameters) paceKeys.getPublic()).getQ().getEncoded(false))), sw(0x9000));
      case 2:
        pcdKey = dos.get(0x83);
        paceKeys = ecKeys(mappedG);
        final byte[] icKey = ((ECPublicKeyParameters) paceKeys.getPublic()).getQ().getEncoded(false);
        if (Arrays.areEqual(icKey, pcdKey)) {
          paceStep = -1;
          return sw(0x6A80);
        }
        paceSecret = xOf(CURVE.getCurve().decodePoint(pcdKey).multiply(((ECPrivateKeyParameters) paceKeys.getPrivate()).getD()));
        return concat(tlv(0x7C, tlv(0x84, icKey)), sw(0x9000));
      case 3:
        final byte[] kMac = kdf(paceSecret, 2);
        final byte[] icKeyAgain = ((ECPublicKeyParameters) paceKeys.getPublic()).getQ().getEncoded(false);
        if (!Arrays.areEqual(dos.get(0x85), token(kMac, icKeyAgain))) {
          return sw(0x6300);
        }
        next = new Sm(true, kdf(paceSecret, 1), kMac, new byte[16]);
        return concat(tlv(0x7C, tlv(0x86, token(kMac, pcdKey))), sw(0x9000));
      default:
        return sw(0x6985);
    }
  }

  private static byte[] token(final byte[] kMac, final byte[] point) {
    final byte[] object = tlv(0x7F49, tlv(0x06, oidContent(PACE_ECDH_GM_AES_128)), tlv(0x86, point));
    final Mac mac = new CMac(new AESEngine(), 64);
    mac.init(new KeyParameter(kMac));
    mac.update(object, 0, object.length);
    final byte[] out = new byte[8];
    mac.doFinal(out, 0);
    return out;
  }

  /** A secure messaging session (ICAO 9303-11 9.8): DO87/DO97/DO8E commands, DO87/DO99/DO8E responses. */
  private static final class Sm {
    private final boolean aes;
    private final byte[] kEnc;
    private final byte[] kMac;
    private final byte[] ssc;

    Sm(final boolean aes, final byte[] kEnc, final byte[] kMac, final byte[] ssc) {
      this.aes = aes;
      this.kEnc = kEnc;
      this.kMac = kMac;
      this.ssc = new byte[aes ? 16 : 8];
      System.arraycopy(ssc, 0, this.ssc, this.ssc.length - ssc.length, ssc.length);
    }

    private void increment() {
      for (int i = ssc.length - 1; i >= 0 && ++ssc[i] == 0; i--) {
        // carry
      }
    }

    private byte[] mac(final byte[] data) {
      final byte[] input = pad(concat(ssc, data), aes ? 16 : 8);
      if (!aes) {
        return retailMac(kMac, input);
      }
      final Mac mac = new CMac(new AESEngine(), 64);
      mac.init(new KeyParameter(kMac));
      mac.update(input, 0, input.length);
      final byte[] out = new byte[8];
      mac.doFinal(out, 0);
      return out;
    }

    private byte[] cipher(final byte[] data, final boolean encrypt) {
      if (!aes) {
        return cbc(new DESedeEngine(), kEnc, new byte[8], data, encrypt);
      }
      return cbc(new AESEngine(), kEnc, cbc(new AESEngine(), kEnc, new byte[16], ssc, true), data, encrypt);
    }

    /** The plain command, or null when the MAC is wrong. */
    Command unwrap(final Command c) {
      increment();
      final Map<Integer, byte[]> dos = tlvs(c.data);
      final byte[] cryptogram = dos.containsKey(0x87) ? dos.get(0x87) : dos.get(0x85);
      final int tag = dos.containsKey(0x87) ? 0x87 : 0x85;
      byte[] input = pad(new byte[] {(byte) c.cla, (byte) c.ins, (byte) c.p1, (byte) c.p2}, aes ? 16 : 8);
      if (cryptogram != null) {
        input = concat(input, tlv(tag, cryptogram));
      }
      if (dos.containsKey(0x97)) {
        input = concat(input, tlv(0x97, dos.get(0x97)));
      }
      if (!Arrays.areEqual(mac(input), dos.get(0x8E))) {
        return null;
      }
      final byte[] data = cryptogram == null ? new byte[0]
          : unpad(cipher(tag == 0x87 ? Arrays.copyOfRange(cryptogram, 1, cryptogram.length) : cryptogram, false));
      final byte[] le = dos.get(0x97);
      return new Command(c.cla & ~0x0C, c.ins, c.p1, c.p2, data, le == null ? -1 : new BigInteger(1, le).intValue());
    }

    byte[] wrap(final byte[] response) {
      increment();
      final int n = response.length - 2;
      final byte[] do87 = n == 0 ? new byte[0]
          : tlv(0x87, concat(new byte[] {1}, cipher(pad(Arrays.copyOf(response, n), aes ? 16 : 8), true)));
      final byte[] do99 = tlv(0x99, Arrays.copyOfRange(response, n, n + 2));
      return concat(do87, do99, tlv(0x8E, mac(concat(do87, do99))), Arrays.copyOfRange(response, n, n + 2));
    }
  }

  /** A command APDU, short or extended. */
  private static final class Command {
    final int cla;
    final int ins;
    final int p1;
    final int p2;
    final byte[] data;
    final int le;

    Command(final int cla, final int ins, final int p1, final int p2, final byte[] data, final int le) {
      this.cla = cla;
      this.ins = ins;
      this.p1 = p1;
      this.p2 = p2;
      this.data = data;
      this.le = le;
    }

    Command(final byte[] b) {
      cla = b[0] & 0xFF;
      ins = b[1] & 0xFF;
      p1 = b[2] & 0xFF;
      p2 = b[3] & 0xFF;
      if (b.length == 4) {
        data = new byte[0];
        le = -1;
      } else if (b.length == 5) {
        data = new byte[0];
        le = b[4] & 0xFF;
      } else if (b[4] == 0 && b.length >= 7) {
        final int lc = ((b[5] & 0xFF) << 8) | (b[6] & 0xFF);
        if (b.length == 7) {
          data = new byte[0];
          le = lc;
        } else {
          data = Arrays.copyOfRange(b, 7, 7 + lc);
          le = b.length > 7 + lc ? ((b[7 + lc] & 0xFF) << 8) | (b[8 + lc] & 0xFF) : -1;
        }
      } else {
        final int lc = b[4] & 0xFF;
        data = Arrays.copyOfRange(b, 5, 5 + lc);
        le = b.length > 5 + lc ? b[5 + lc] & 0xFF : -1;
      }
    }
  }

  /** The field followed by its ICAO 9303-3 check digit (weights 7, 3, 1; A-Z count 10-35, '<' 0). */
  private static String checked(final String field) {
    return field + checkDigit(field);
  }

  private static int checkDigit(final String field) {
    int sum = 0;
    for (int i = 0; i < field.length(); i++) {
      final char c = field.charAt(i);
      sum += (Character.isDigit(c) ? c - '0' : Character.isLetter(c) ? c - 'A' + 10 : 0) * new int[] {7, 3, 1}[i % 3];
    }
    return sum % 10;
  }

  /** The data objects of a BER-TLV list, by tag (one or two tag bytes). */
  private static Map<Integer, byte[]> tlvs(final byte[] data) {
    final Map<Integer, byte[]> map = new HashMap<>();
    int i = 0;
    while (data != null && i < data.length) {
      int tag = data[i++] & 0xFF;
      if ((tag & 0x1F) == 0x1F) {
        tag = (tag << 8) | (data[i++] & 0xFF);
      }
      int length = data[i++] & 0xFF;
      if (length > 0x80) {
        final int bytes = length & 0x7F;
        length = 0;
        for (int k = 0; k < bytes; k++) {
          length = (length << 8) | (data[i++] & 0xFF);
        }
      }
      map.put(tag, Arrays.copyOfRange(data, i, i + length));
      i += length;
    }
    return map;
  }

  static byte[] tlv(final int tag, final byte[]... values) {
    final byte[] value = concat(values);
    final byte[] tagBytes = tag > 0xFF ? new byte[] {(byte) (tag >> 8), (byte) tag} : new byte[] {(byte) tag};
    final byte[] length = value.length < 0x80 ? new byte[] {(byte) value.length}
        : value.length < 0x100 ? new byte[] {(byte) 0x81, (byte) value.length}
        : new byte[] {(byte) 0x82, (byte) (value.length >> 8), (byte) value.length};
    return concat(tagBytes, length, value);
  }

  private static byte[] concat(final byte[]... parts) {
    byte[] out = new byte[0];
    for (final byte[] part : parts) {
      out = Arrays.concatenate(out, part);
    }
    return out;
  }

  private static byte[] sw(final int sw) {
    return new byte[] {(byte) (sw >> 8), (byte) sw};
  }

  private byte[] random(final int n) {
    final byte[] out = new byte[n];
    random.nextBytes(out);
    return out;
  }

  private static byte[] oidContent(final ASN1ObjectIdentifier oid) {
    try {
      final byte[] encoded = oid.getEncoded("DER");
      return Arrays.copyOfRange(encoded, 2, encoded.length);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static byte[] xOf(final ECPoint point) {
    return BigIntegers.asUnsignedByteArray(32, point.normalize().getAffineXCoord().toBigInteger());
  }

  /** ICAO 9303-11 9.7.1: SHA-1(K || counter), 16 bytes, for 3DES and AES-128 keys alike. */
  private static byte[] kdf(final byte[] secret, final int counter) {
    return Arrays.copyOf(sha1(concat(secret, new byte[] {0, 0, 0, (byte) counter})), 16);
  }

  private static byte[] sha1(final byte[] data) {
    final SHA1Digest digest = new SHA1Digest();
    digest.update(data, 0, data.length);
    final byte[] out = new byte[20];
    digest.doFinal(out, 0);
    return out;
  }

  private static byte[] retailMac(final byte[] key, final byte[] padded) {
    final Mac mac = new ISO9797Alg3Mac(new DESEngine());
    mac.init(new KeyParameter(key));
    mac.update(padded, 0, padded.length);
    final byte[] out = new byte[8];
    mac.doFinal(out, 0);
    return out;
  }

  private static byte[] cbc(final BlockCipher engine, final byte[] key, final byte[] iv, final byte[] data, final boolean encrypt) {
    final CBCBlockCipher cipher = new CBCBlockCipher(engine);
    cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
    final byte[] out = new byte[data.length];
    for (int i = 0; i < data.length; i += cipher.getBlockSize()) {
      cipher.processBlock(data, i, out, i);
    }
    return out;
  }

  private static byte[] pad(final byte[] data, final int blockSize) {
    final byte[] out = Arrays.copyOf(data, (data.length / blockSize + 1) * blockSize);
    out[data.length] = (byte) 0x80;
    return out;
  }

  private static byte[] unpad(final byte[] data) {
    int i = data.length - 1;
    while (i > 0 && data[i] == 0) {
      i--;
    }
    return Arrays.copyOf(data, i);
  }

  private static AsymmetricCipherKeyPair ecKeys(final ECPoint generator) {
    final ECKeyPairGenerator generatorOfKeys = new ECKeyPairGenerator();
    generatorOfKeys.init(new ECKeyGenerationParameters(new ECNamedDomainParameters(TeleTrusTObjectIdentifiers.brainpoolP256r1,
        CURVE.getCurve(), generator, CURVE.getN(), CURVE.getH()), new SecureRandom()));
    return generatorOfKeys.generateKeyPair();
  }

  /** An ISO 19794-5 facial record ('FAC' 010) around a 32x40 JPEG drawn here. */
  private static byte[] faceRecord() throws java.io.IOException {
    final BufferedImage image = new BufferedImage(32, 40, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 40; y++) {
      for (int x = 0; x < 32; x++) {
        image.setRGB(x, y, (x - 16) * (x - 16) + (y - 18) * (y - 18) < 120 ? 0xE0B090 : 0x3060A0);
      }
    }
    final ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", jpeg);
    final byte[] facialInfo = new byte[20];
    facialInfo[2] = (byte) ((32 + jpeg.size()) >> 8);
    facialInfo[3] = (byte) (32 + jpeg.size());
    final byte[] imageInfo = {0, 1, 0, 32, 0, 40, 1, 2, 0, 0, 0, 0};
    final int length = 14 + facialInfo.length + imageInfo.length + jpeg.size();
    final byte[] header = {'F', 'A', 'C', 0, '0', '1', '0', 0, (byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8),
        (byte) length, 0, 1};
    return concat(header, facialInfo, imageInfo, jpeg.toByteArray());
  }
}
