/*
 * Runs PACE with the card from the card supplier and returns the established secure messaging
 * channel. execute() builds a Session from EF.CardAccess and asks for a password once. It then
 * loops: MSE:Set AT gives the secret state, a suspended PIN is first resumed by resumeWithCan, and
 * a refused password is replaced through the password callbacks with the matching tries left.
 * Session.pace runs the GENERAL AUTHENTICATE exchange. The current password and the wrong flag
 * live in the executor, so a later execute() on a new card continues with them. The stop supplier
 * is checked between card exchanges.
 */
package de.zalvenex.eid.core.pace;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.asn1.ASN1Utils;
import de.zalvenex.eid.card.asn1.SecurityInfos;
import de.zalvenex.eid.card.asn1.pace.PACEInfo;
import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.card.crypto.keygeneration.CipherAlgorithm;
import de.zalvenex.eid.card.crypto.keygeneration.KeyPairGenerator;
import de.zalvenex.eid.card.crypto.keygeneration.SMKeyGenerator;
import de.zalvenex.eid.card.pace.SecretState;
import de.zalvenex.eid.card.pace.apdus.GeneralAuthenticatePACEBuilder;
import de.zalvenex.eid.card.pace.apdus.InvalidSecretException;
import de.zalvenex.eid.card.pace.apdus.MSESetATPACEBuilder;
import de.zalvenex.eid.card.sm.SMAdapter;
import de.zalvenex.eid.card.sm.SMKeys;
import de.zalvenex.eid.core.StopException;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback.TriesLeft;
import de.zalvenex.eid.core.api.chat.CHAT;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.Password;
import de.zalvenex.eid.core.callback.CallbackException;
import de.zalvenex.eid.core.card.CardBlockedException;
import de.zalvenex.eid.core.card.CardDeactivatedException;
import de.zalvenex.eid.core.passwords.PasswordUtils;
import de.zalvenex.eid.core.support.Optional;
import de.zalvenex.eid.core.support.Supplier;
import de.zalvenex.eid.core.support.ThrowingSupplier;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Arrays;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PACE with generic mapping on ECDH (BSI TR-03110-2 3.2, TR-03110-3 A.3 and B.11, ICAO 9303-11
 * 4.4): EF.CardAccess, MSE:Set AT (retry counter), the four GENERAL AUTHENTICATE steps and the
 * secure messaging keys. A wrong password is asked again with the tries left; a suspended PIN is
 * resumed by PACE with the CAN first, when a CAN supplier is given. A blocked PIN ends with
 * CardBlockedException, a deactivated card with CardDeactivatedException (both pass out of
 * execute() as the card supplier's exceptions do).
 */
public abstract class PaceExecutor<P extends Password> {

  private static final Logger LOGGER = LoggerFactory.getLogger(PaceExecutor.class);

  /**
   * Tags of the data objects inside GENERAL AUTHENTICATE, in protocol order: nonce, mapping keys,
   * ephemeral keys, tokens and the two certification authority references.
   */
  private static final int TAG_NONCE = 0x80;
  private static final int TAG_MAP_PCD = 0x81;
  private static final int TAG_MAP_PICC = 0x82;
  private static final int TAG_EPH_PCD = 0x83;
  private static final int TAG_EPH_PICC = 0x84;
  private static final int TAG_TOKEN_PCD = 0x85;
  private static final int TAG_TOKEN_PICC = 0x86;
  private static final int TAG_CAR1 = 0x87;
  private static final int TAG_CAR2 = 0x88;

  /**
   * Read afresh at each execute(), so a card that is gone throws CardLostException before any APDU
   * is sent.
   */
  private final ThrowingSupplier<Card, CardLostException> cardSupplier;
  private final Supplier<Boolean> stop;
  private final PaceChatSupplier chatSupplier;
  /**
   * Asked for the first password and for a new one after a refusal. cans does the same for the CAN
   * and may be null; then a suspended PIN ends in PaceExecutionException.
   */
  private final PacePasswordCallbacks<P> passwords;
  private final PacePasswordCallbacks<CardAccessNumber> cans;
  private final SecureRandom random;
  private final List<ASN1ObjectIdentifier> oids;
  /**
   * Session looks up its curve here by the parameter id that CardUtils.parameterId finds for the
   * chosen PACEInfo.
   */
  private final Map<Integer, X9ECParameters> curves;
  private final KeyPairGenerator keyPairGenerator = new KeyPairGenerator();

  /**
   * volatile, so a read through getCurrentPassword from another thread sees the last value written
   * here.
   */
  private volatile P currentPassword;
  /** The current password was refused; kept across cards so that it is not tried again. */
  private boolean wrong;

  PaceExecutor(final ThrowingSupplier<Card, CardLostException> cardSupplier, final Supplier<Boolean> stop,
      final PaceChatSupplier chatSupplier, final PacePasswordCallbacks<P> passwords,
      final PacePasswordCallbacks<CardAccessNumber> cans, final SecureRandom random, final List<ASN1ObjectIdentifier> oids,
      final Map<Integer, X9ECParameters> curves) {
    this.cardSupplier = cardSupplier;
    this.stop = stop;
    this.chatSupplier = chatSupplier;
    this.passwords = passwords;
    this.cans = cans;
    this.random = random;
    this.oids = oids;
    this.curves = curves;
  }

  /** The password last given (null before the first); the caller clears it. */
  public P getCurrentPassword() {
    return currentPassword;
  }

  /**
   * CardLostException passes straight out, while callback failures and card processing errors
   * become PaceExecutionException.
   */
  public PaceExecutionResult execute() throws CardLostException, PaceExecutionException, StopException {
    final Card card = cardSupplier.get();
    try {
      final Session s = new Session(card);
      // Only the first call asks; a later call, for example on the next card, reuses the password
      // unless it was refused.
      if (currentPassword == null) {
        currentPassword = passwords.password();
      }
      // Starts as the plain card. Once the PIN is resumed it becomes the CAN's secure messaging
      // channel, so the PIN's MSE:Set AT and PACE then run inside it.
      Card channel = card;
      boolean resumed = false;
      while (true) {
        checkStop();
        final UserSecretType type = PasswordUtils.getSecretType(currentPassword);
        // The status word of MSE:Set AT is read as the secret state, and the CHAT goes with every
        // attempt for the password.
        final SecretState state = CardUtils.toSecretState(channel.transceive(s.mseSetAT(type, true)));
        LOGGER.info("PACE with {}: {}", type, state);
        if (state == SecretState.DEACTIVATED) {
          throw new CardDeactivatedException();
        }
        if (state == SecretState.BLOCKED && type == UserSecretType.PIN) {
          throw new CardBlockedException();
        }
        if (state == SecretState.BLOCKED) {
          throw new PaceExecutionException(type + " blocked", state, null);
        }
        // resumed allows only one CAN run. Afterwards the PIN is tried in the CAN channel even if
        // it still reports SUSPENDED.
        if (state == SecretState.SUSPENDED && !resumed) {
          if (cans == null || type != UserSecretType.PIN) {
            throw new PaceExecutionException(type + " suspended", state, null);
          }
          channel = resumeWithCan(s);
          resumed = true;
          continue;
        }
        // wrong is set only by a refusal on an earlier pass, so this MSE:Set AT already shows the
        // state after the failure. A PIN answering RETRY_2 asks with TWO, a resumed PIN with ONE,
        // any other PIN state with THREE, and non-PIN secrets with UNLIMITED.
        if (wrong) {
          PasswordUtils.clear(currentPassword);
          currentPassword = passwords.wrongPassword(type != UserSecretType.PIN ? TriesLeft.UNLIMITED
              : resumed ? TriesLeft.ONE : state == SecretState.RETRY_2 ? TriesLeft.TWO : TriesLeft.THREE);
          wrong = false;
          // The application may answer with another kind of password; the loop then restarts so
          // that MSE:Set AT names the new type before PACE.
          if (PasswordUtils.getSecretType(currentPassword) != type) {
            continue;
          }
        }
        try {
          // On success this returns at once, and the password stays in currentPassword for the
          // caller to clear.
          return s.pace(channel, PasswordUtils.getSecret(currentPassword).getBytes(), true);
        } catch (final InvalidSecretException e) {
          LOGGER.info("Wrong {}", type);
          // The password is not replaced here; the next pass repeats MSE:Set AT to learn the new
          // state before asking again.
          wrong = true;
        }
      }
    } catch (final CallbackException e) {
      // Covers callbacks in resumeWithCan too, such as no answer within the manager's timeout.
      throw new PaceExecutionException("No password", e);
    } catch (final CardProcessingException e) {
      throw new PaceExecutionException("PACE failed: " + e.getMessage(), e);
    }
  }

  /** PACE with the CAN on the plain card; the PIN's PACE then runs in its secure messaging. */
  private Card resumeWithCan(final Session s) throws CardLostException, CardProcessingException, StopException,
      CallbackException, PaceExecutionException {
    // The CAN runs on the plain card without CHAT, and a wrong CAN is asked again with
    // TriesLeft.UNLIMITED.
    LOGGER.info("PIN suspended, PACE with the CAN first");
    CardAccessNumber can = cans.password();
    try {
      while (true) {
        checkStop();
        final SecretState state = CardUtils.toSecretState(s.card.transceive(s.mseSetAT(UserSecretType.CAN, false)));
        // Any state other than ACTIVE ends the run and carries that state in the exception.
        if (state != SecretState.ACTIVE) {
          throw new PaceExecutionException("CAN not usable", state, null);
        }
        try {
          // Only the channel is kept; the CARs and ID_PICC of the final result come from the PIN's
          // PACE.
          return s.pace(s.card, PasswordUtils.getSecret(can).getBytes(), false).getCard();
        } catch (final InvalidSecretException e) {
          LOGGER.info("Wrong CAN");
          PasswordUtils.clear(can);
          can = cans.wrongPassword(TriesLeft.UNLIMITED);
        }
      }
    } finally {
      // Clears the CAN held last, whether PACE succeeded, failed or was stopped; each refused CAN
      // was cleared before it was replaced.
      PasswordUtils.clear(can);
    }
  }

  private void checkStop() throws StopException {
    // Boolean.TRUE.equals treats a null from the supplier as not stopped.
    if (Boolean.TRUE.equals(stop.get())) {
      throw new StopException();
    }
  }

  /** One card's EF.CardAccess, PACEInfo, domain parameters and CHAT. */
  private final class Session {
    /**
     * The result's SMAdapter always wraps this plain card with the newest keys, even when the
     * exchange ran through a CAN channel.
     */
    final Card card;
    final byte[] cardAccess;
    final PACEInfo info;
    final CipherAlgorithm algorithm;
    final ECDomainParameters domain;
    final Optional<byte[]> chat;

    Session(final Card card) throws CardLostException, CardProcessingException, PaceExecutionException {
      this.card = card;
      cardAccess = CardUtils.readCardAccessBytes(card);
      final SecurityInfos infos = CardUtils.parse(cardAccess);
      // If no PACEInfo fits the configured OIDs and curves, PACE ends here, before any password is
      // asked for.
      info = CardUtils.selectPaceInfo(infos, oids, curves).orElse(null);
      if (info == null) {
        throw new PaceExecutionException("No supported PACEInfo in EF.CardAccess", null);
      }
      LOGGER.info("PACE protocol {}", info.getProtocolOid());
      algorithm = info.getCipherAlgorithm();
      // The chosen PACEInfo's parameter id must be a key of curves.
      final X9ECParameters x9 = curves.get(CardUtils.parameterId(infos, info));
      domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH(), x9.getSeed());
      // Encoded once per card and reused by each MSE:Set AT that asks for the CHAT.
      chat = encodeChat(chatSupplier.chat());
    }

    CommandAPDU<Integer> mseSetAT(final UserSecretType type, final boolean withChat) {
      return new MSESetATPACEBuilder().protocol(info.getProtocolOid()).passwordType(type)
          .chat(withChat ? chat : Optional.empty()).build();
    }

    /**
     * pi is the raw secret; the KDF turns it into K_pi, and the four steps then run over channel.
     */
    PaceExecutionResult pace(final Card channel, final byte[] pi, final boolean withChat)
        throws CardLostException, CardProcessingException, StopException {
      final byte[] kPi = algorithm.deriveKey(pi, CipherAlgorithm.KDF_PI);
      Map<Integer, byte[]> r = channel.transceive(new GeneralAuthenticatePACEBuilder().build());
      // Step 1 decrypts the chip's nonce in CBC mode with K_pi and a one-block zero IV, and reads
      // it as an unsigned integer s.
      final BigInteger nonce = new BigInteger(1, algorithm.cbc(false, kPi, new byte[algorithm.getBlockSize()],
          get(r, TAG_NONCE)));
      checkStop();

      // generic mapping: G' = s * G + SK_map * PK_map(PICC)
      final AsymmetricCipherKeyPair map = keyPairGenerator.generateKeyPair(domain, random);
      r = channel.transceive(step(TAG_MAP_PCD, ((ECPublicKeyParameters)map.getPublic()).getQ().getEncoded(false)));
      // Step 2 validates the chip's mapping point on the base curve before multiplying it by the
      // terminal's mapping secret; a result at infinity would give no usable generator.
      final ECPoint h = point(domain, get(r, TAG_MAP_PICC)).multiply(((ECPrivateKeyParameters)map.getPrivate()).getD()).normalize();
      if (h.isInfinity()) {
        throw new CardProcessingException("Mapping gave the point at infinity");
      }
      final ECDomainParameters mapped = new ECDomainParameters(domain.getCurve(),
          domain.getG().multiply(nonce).add(h).normalize(), domain.getN(), domain.getH());
      checkStop();

      final AsymmetricCipherKeyPair ephemeral = keyPairGenerator.generateKeyPair(mapped, random);
      final byte[] pcdKey = ((ECPublicKeyParameters)ephemeral.getPublic()).getQ().getEncoded(false);
      r = channel.transceive(step(TAG_EPH_PCD, pcdKey));
      final byte[] piccKey = get(r, TAG_EPH_PICC);
      final ECPoint piccPoint = point(mapped, piccKey);
      // Step 3 refuses equal ephemeral keys before any shared secret is derived from them.
      if (Arrays.areEqual(piccKey, pcdKey)) {
        throw new CardProcessingException("The chip's ephemeral key equals the terminal's");
      }
      // The session keys come from ECDH of the terminal's ephemeral private key with the chip's
      // validated point on the mapped domain.
      final SMKeys keys = SMKeys.derive(SMKeyGenerator.agree(ephemeral.getPrivate(),
          new ECPublicKeyParameters(piccPoint, mapped)), algorithm);
      checkStop();

      final byte[] kMac = keys.kMAC.getBytes();
      // Step 4 sends a token over the chip's key, and the chip's token must match one over the
      // terminal's key, compared in constant time.
      r = channel.transceive(new GeneralAuthenticatePACEBuilder()
          .data(ASN1Utils.tlv(TAG_TOKEN_PCD, token(kMac, piccKey))).last(true).build());
      if (!Arrays.constantTimeAreEqual(get(r, TAG_TOKEN_PICC), token(kMac, pcdKey))) {
        throw new CardProcessingException("The chip's authentication token is wrong");
      }
      final List<ByteArray> cars = new ArrayList<>();
      // CAR1 and then CAR2, each only when present, so the list holds zero to two entries.
      for (final int tag : new int[] {TAG_CAR1, TAG_CAR2}) {
        if (r.containsKey(tag)) {
          cars.add(ImmutableByteArray.of(r.get(tag)));
        }
      }
      LOGGER.info("PACE established");
      // ID_PICC is the affine x-coordinate of the chip's ephemeral point, and the CHAT is reported
      // only when it was sent.
      return new PaceExecutionResult(new SMAdapter(card, keys), ImmutableByteArray.of(piccPoint.getAffineXCoord().getEncoded()),
          cars, ImmutableByteArray.of(cardAccess), withChat ? chat.map(ImmutableByteArray::of) : Optional.empty(), info);
    }

    /** T = MAC(K_mac, 7F49{06 protocol OID, 86 point}) (BSI TR-03110-3 A.2.4, D.3.3). */
    private byte[] token(final byte[] kMac, final byte[] point) throws CardProcessingException {
      try {
        final byte[] data = ASN1Utils.tlv(0x7F49, info.getProtocolOid().getEncoded(), ASN1Utils.tlv(0x86, point));
        // Only DESede gets the data padded here; other algorithms take it as it is.
        return algorithm.mac(kMac, algorithm == CipherAlgorithm.DESede ? algorithm.pad(data) : data);
      } catch (final IOException e) {
        throw new CardProcessingException("Cannot encode the protocol OID", e);
      }
    }
  }

  /**
   * Builds a GENERAL AUTHENTICATE carrying one tagged value, without the last(true) that only the
   * token step sets.
   */
  private static CommandAPDU<Map<Integer, byte[]>> step(final int tag, final byte[] value) {
    return new GeneralAuthenticatePACEBuilder().data(ASN1Utils.tlv(tag, value)).build();
  }

  private static byte[] get(final Map<Integer, byte[]> objects, final int tag) throws CardProcessingException {
    final byte[] value = objects.get(tag);
    // Names the missing tag in hex, such as "Missing data object 82".
    if (value == null) {
      throw new CardProcessingException("Missing data object " + Integer.toHexString(tag));
    }
    return value;
  }

  private static ECPoint point(final ECDomainParameters domain, final byte[] encoded) throws CardProcessingException {
    try {
      // Malformed or invalid points raise IllegalArgumentException, which becomes a
      // CardProcessingException.
      return domain.validatePublicPoint(domain.getCurve().decodePoint(encoded));
    } catch (final IllegalArgumentException e) {
      throw new CardProcessingException("Invalid public key of the chip", e);
    }
  }

  /**
   * A null or empty Optional both mean no CHAT.
   */
  static Optional<byte[]> encodeChat(final Optional<?> chat) throws CardProcessingException {
    if (chat == null || !chat.isPresent()) {
      return Optional.empty();
    }
    final Object c = chat.get();
    byte[] encoded;
    try {
      // Checked in order: CHAT, ByteArray, byte[], otherwise a cast to ASN1Encodable. Any other
      // type fails that cast and becomes a CardProcessingException.
      encoded = c instanceof CHAT ? ((CHAT)c).getEncoded() : c instanceof ByteArray ? ((ByteArray)c).getBytes()
          : c instanceof byte[] ? (byte[])c
          : ((ASN1Encodable)c).toASN1Primitive().getEncoded(ASN1Encoding.DER);
    } catch (final IOException | ClassCastException e) {
      throw new CardProcessingException("Cannot encode the CHAT " + c, e);
    }
    // Content without the 7F4C tag is wrapped, so "06 .. 53 .." becomes 7F4C{06 .. 53 ..}, while a
    // value that starts with 7F4C is taken as complete.
    if (encoded.length < 2 || (encoded[0] & 0xFF) != 0x7F || (encoded[1] & 0xFF) != 0x4C) {
      encoded = ASN1Utils.tlv(0x7F4C, encoded);
    }
    return Optional.of(encoded);
  }
}
