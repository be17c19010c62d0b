/*
 * Wraps each plain command into secure messaging, sends it through the inner card, then checks and
 * unwraps the answer before the command's own response handler sees it. kEnc encrypts the data
 * and, for AES, yields the IV; kMac authenticates both directions. The counter ssc is mutable
 * state shared by all calls and changed twice per exchange. transceive is synchronized so
 * exchanges cannot interleave and each side's MAC uses the expected counter value.
 */
package de.zalvenex.eid.card.sm;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CLA;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.Case;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.api.ImmutableCommandAPDU;
import de.zalvenex.eid.card.api.ImmutableResponseAPDU;
import de.zalvenex.eid.card.api.ResponseAPDU;
import de.zalvenex.eid.card.asn1.ASN1Utils;
import de.zalvenex.eid.card.crypto.keygeneration.CipherAlgorithm;
import org.bouncycastle.util.Arrays;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Secure messaging (ISO/IEC 7816-4, BSI TR-03110-3 F, ICAO 9303-11 9.8) over a plain card:
 * commands get CLA | 0C, DO87 (DO85 for an odd INS), DO97 and DO8E; responses DO87, DO99, DO8E.
 * The send sequence counter is incremented before each command and each response. A response
 * without DO8E that is not 9000 (a plain error of the card) comes back without data.
 */
public final class SMAdapter implements Card {

  private static final int TAG_DATA_ODD = 0x85;
  private static final int TAG_DATA = 0x87;
  private static final int TAG_LE = 0x97;
  private static final int TAG_SW = 0x99;
  private static final int TAG_MAC = 0x8E;

  private final Card card;
  private final CipherAlgorithm algorithm;
  private final byte[] kEnc;
  private final byte[] kMac;
  /**
   * Exactly one block long, big-endian, and changed in place by increment.
   */
  private final byte[] ssc;

  public SMAdapter(final Card card, final SMKeys keys, final ByteArray ssc) {
    this.card = card;
    this.algorithm = keys.algorithm;
    this.kEnc = keys.kENC.getBytes();
    this.kMac = keys.kMAC.getBytes();
    // The counter is a number: shorter values are zero-padded on the left to the block size.
    this.ssc = new byte[algorithm.getBlockSize()];
    final byte[] s = ssc.getBytes();
    // Only the last block-size bytes of a longer value are kept, e.g. the low 8 of 16 bytes for
    // 3DES; an empty value leaves all zeros.
    final int n = Math.min(s.length, this.ssc.length);
    System.arraycopy(s, s.length - n, this.ssc, this.ssc.length - n, n);
  }

  public SMAdapter(final Card card, final SMKeys keys) {
    // The counter starts at zero, so the first command is MACed with 1.
    this(card, keys, ImmutableByteArray.of(new byte[0]));
  }

  public Card getCard() {
    return card;
  }

  @Override
  public synchronized <T> T transceive(final CommandAPDU<T> command) throws CardLostException, CardProcessingException {
    final byte[] apdu = command.getBytes().getBytes();
    final Parsed p = new Parsed(apdu);
    // OR 0C sets the secure messaging bits: CLA 00 becomes 0C and a chained 10 becomes 1C.
    final byte[] header = {(byte)(apdu[0] | 0x0C), apdu[1], apdu[2], apdu[3]};

    increment();
    final ByteArrayOutputStream body = new ByteArrayOutputStream();
    if (p.data.length > 0) {
      // The data is always padded, so 16 bytes under AES encrypt to 32.
      final byte[] encrypted = algorithm.cbc(true, kEnc, iv(), algorithm.pad(p.data));
      // For an odd INS the ciphertext stands alone in DO85; DO87 puts the padding indicator 01
      // before it.
      final byte[] dataObject = (apdu[1] & 1) == 1 ? ASN1Utils.tlv(TAG_DATA_ODD, encrypted)
          : ASN1Utils.tlv(TAG_DATA, new byte[] {1}, encrypted);
      body.write(dataObject, 0, dataObject.length);
    }
    if (p.le != null) {
      final byte[] le = ASN1Utils.tlv(TAG_LE, p.le);
      body.write(le, 0, le.length);
    }
    // The MAC input is the counter, the padded header and the data objects, padded once more
    // because mac itself does not pad.
    final byte[] mac = algorithm.mac(kMac, algorithm.pad(Arrays.concatenate(ssc, algorithm.pad(header), body.toByteArray())));
    final byte[] macObject = ASN1Utils.tlv(TAG_MAC, mac);
    body.write(macObject, 0, macObject.length);

    final byte[] b = body.toByteArray();
    // An Lc above 255 no longer fits in one byte, so the command turns extended even if the plain
    // one was short.
    final boolean extended = p.extended || b.length > 0xFF;
    // An extended Lc is 00 followed by two length bytes, e.g. 300 gives 00 01 2C.
    final byte[] lc = extended ? new byte[] {0, (byte)(b.length >> 8), (byte)b.length} : new byte[] {(byte)b.length};
    // The wrapped command ends with an Le of zero, one or two bytes long to match the length form.
    final byte[] wrapped = Arrays.concatenate(header, lc, b, extended ? new byte[2] : new byte[1]);
    final CommandAPDU<ResponseAPDU> sm = ImmutableCommandAPDU.<ResponseAPDU>builder()
        .isExtendedLength(extended)
        .getCase(Case.SENDING_AND_RECEIVING_DATA)
        .cLA((apdu[0] & 0x10) != 0 ? CLA.SM_CHAINING : CLA.SM)
        .bytes(ImmutableByteArray.of(wrapped))
        .responseHandler(r -> r)
        .build();
    final ResponseAPDU response = card.transceive(sm);

    // The response's MAC and IV use the counter one step past the command's.
    increment();
    return command.getResponseHandler().handle(unwrap(response));
  }

  private ResponseAPDU unwrap(final ResponseAPDU response) throws CardProcessingException {
    final byte[] data = response.getData().orElse(new byte[0]);
    final Map<Integer, byte[]> objects;
    try {
      objects = ASN1Utils.parse(data);
    } catch (final IOException e) {
      throw new CardProcessingException("Malformed secure messaging response", e);
    }
    final byte[] mac = objects.get(TAG_MAC);
    if (mac == null) {
      // Without DO8E only a non-OK status without data is accepted; it goes on as a plain error
      // with no data.
      if (response.getSW() == CardUtils.SW_OK || data.length > 0) {
        throw new CardProcessingException("Secure messaging response without MAC, SW " + Integer.toHexString(response.getSW()));
      }
      return ImmutableResponseAPDU.of(null, response.getSW());
    }
    final ByteArrayOutputStream macInput = new ByteArrayOutputStream();
    macInput.write(ssc, 0, ssc.length);
    for (final Map.Entry<Integer, byte[]> e : objects.entrySet()) {
      if (e.getKey() != TAG_MAC) {
        final byte[] tlv = ASN1Utils.tlv(e.getKey(), e.getValue());
        macInput.write(tlv, 0, tlv.length);
      }
    }
    // A wrong MAC throws before anything is decrypted or returned.
    if (!Arrays.constantTimeAreEqual(mac, algorithm.mac(kMac, algorithm.pad(macInput.toByteArray())))) {
      throw new CardProcessingException("Secure messaging MAC of the response is wrong");
    }
    byte[] plain = null;
    final byte[] odd = objects.get(TAG_DATA_ODD);
    final byte[] even = objects.get(TAG_DATA);
    if (even != null || odd != null) {
      // DO87's first byte is the padding indicator and is skipped; when both objects are present,
      // DO87 is used.
      final byte[] encrypted = even != null ? Arrays.copyOfRange(even, 1, even.length) : odd;
      // cbc works on whole blocks only, so a misaligned length is refused first.
      if (encrypted.length % algorithm.getBlockSize() != 0) {
        throw new CardProcessingException("Encrypted response data not block aligned");
      }
      plain = CipherAlgorithm.unpad(algorithm.cbc(false, kEnc, iv(), encrypted));
    }
    final byte[] sw = objects.get(TAG_SW);
    // A two-byte DO99 gives the status word, e.g. 90 00 gives 0x9000; otherwise the outer status
    // word stays.
    return ImmutableResponseAPDU.of(plain, sw != null && sw.length == 2 ? (sw[0] & 0xFF) << 8 | sw[1] & 0xFF : response.getSW());
  }

  /** AES: IV = E(K_enc, SSC); 3DES: zero IV. */
  private byte[] iv() {
    // For AES the IV follows the counter, so each increment gives a new one.
    return algorithm == CipherAlgorithm.DESede ? new byte[8] : algorithm.encryptBlock(kEnc, ssc);
  }

  private void increment() {
    // Adds one with carry from the last byte: .. 00 FF becomes .. 01 00, and all FF wraps to all
    // zeros.
    for (int i = ssc.length - 1; i >= 0; i--) {
      if (++ssc[i] != 0) {
        break;
      }
    }
  }

  /** The parts of a plain command APDU (ISO/IEC 7816-3 cases 1 to 4, short or extended). */
  private static final class Parsed {
    byte[] data = new byte[0];
    byte[] le;
    boolean extended;

    Parsed(final byte[] a) throws CardProcessingException {
      final int n = a.length;
      if (n < 4) {
        throw new CardProcessingException("Command APDU too short");
      }
      // Case 2 short: the header and one Le byte.
      if (n == 5) {
        le = new byte[] {a[4]};
      } else if (n > 5 && a[4] == 0 && n >= 7) {
        extended = true;
        if (n == 7) {
          le = new byte[] {a[5], a[6]};
        } else {
          final int lc = (a[5] & 0xFF) << 8 | a[6] & 0xFF;
          data = Arrays.copyOfRange(a, 7, 7 + lc);
          // After the data come two Le bytes (case 4) or none (case 3); any other length throws.
          if (n == 9 + lc) {
            le = new byte[] {a[n - 2], a[n - 1]};
          } else if (n != 7 + lc) {
            throw new CardProcessingException("Malformed extended command APDU");
          }
        }
      } else if (n > 5) {
        final int lc = a[4] & 0xFF;
        data = Arrays.copyOfRange(a, 5, 5 + lc);
        // E.g. 00 A4 00 0C 02 3F 00 is 5 + 2 bytes, so it is case 3 with no Le.
        if (n == 6 + lc) {
          le = new byte[] {a[n - 1]};
        } else if (n != 5 + lc) {
          throw new CardProcessingException("Malformed command APDU");
        }
      }
    }
  }
}
