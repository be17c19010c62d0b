// Stand-in of the eID server's side of chip authentication and secure messaging for the tests: reads EF.CardAccess/EF.CardSecurity, checks the chip's authentication token and wraps/unwraps APDUs with the CA session keys (BSI TR-03110-3, ISO 7816-4).
package de.oblelix.stubs.eidserver;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Of the chip authentication variants in BSI TR-03110, this stub handles only ECDH with AES. The
 * id-CA-DH protocols with DH domain parameters are not read.
 */
final class EacCrypto {

    static final ASN1ObjectIdentifier ID_CA_ECDH = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.3.2");
    static final ASN1ObjectIdentifier ID_PK_ECDH = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.1.2");
    static final ASN1ObjectIdentifier STANDARDIZED = new ASN1ObjectIdentifier("0.4.0.127.0.7.1.2");
    private static final String[] STANDARD_CURVES = {"secp192r1", "brainpoolP192r1", "secp224r1", "brainpoolP224r1",
            "secp256r1", "brainpoolP256r1", "brainpoolP320r1", "secp384r1", "brainpoolP384r1", "brainpoolP512r1", "secp521r1"};

    /** The CA protocol (id-CA-ECDH-AES-*), its domain parameters and the chip's static public key. */
    ASN1ObjectIdentifier protocol;
    ECDomainParameters domain;
    ECPoint chipKey;
    /** Session keys after CA. */
    byte[] kEnc, kMac;

    /** Reads the CA protocol and domain parameters from EF.CardAccess. */
    void readCardAccess(byte[] cardAccess) {
        for (ASN1Encodable info : ASN1Set.getInstance(parse(cardAccess))) {
            ASN1Sequence sequence = ASN1Sequence.getInstance(info);
            ASN1ObjectIdentifier oid = ASN1ObjectIdentifier.getInstance(sequence.getObjectAt(0));
            // The optional keyId of ChipAuthenticationInfo and
            // ChipAuthenticationDomainParameterInfo is ignored here. The first id-CA-ECDH protocol
            // is taken together with the domain parameters of the last id-CA-ECDH entry. TR-03110
            // pairs these entries by keyId when a card holds several CA keys.
            if (oid.on(ID_CA_ECDH) && protocol == null) {
                protocol = oid;
            } else if (oid.equals(ID_CA_ECDH)) {
                domain = domain(AlgorithmIdentifier.getInstance(sequence.getObjectAt(1)));
            }
        }
        // An EF.CardAccess that offers only DH chip authentication ends here, unlike in TR-03110,
        // which defines DH variants too.
        if (protocol == null || domain == null) {
            throw new IllegalStateException("EF.CardAccess holds no ChipAuthenticationInfo with ECDH domain parameters");
        }
    }

    /** Reads the chip's static CA key (ChipAuthenticationPublicKeyInfo) from EF.CardSecurity's signed content. */
    void readCardSecurity(byte[] cardSecurity) {
        // The CMS signature over EF.CardSecurity is not verified, so the key is used without
        // passive authentication. A terminal following TR-03110 checks that signature before it
        // trusts the chip's key.
        SignedData signedData = SignedData.getInstance(ContentInfo.getInstance(parse(cardSecurity)).getContent());
        byte[] content = ASN1OctetString.getInstance(signedData.getEncapContentInfo().getContent()).getOctets();
        for (ASN1Encodable info : ASN1Set.getInstance(parse(content))) {
            ASN1Sequence sequence = ASN1Sequence.getInstance(info);
            // The first ChipAuthenticationPublicKeyInfo is taken whatever its keyId, rather than
            // the key that matches the chosen protocol.
            if (ID_PK_ECDH.equals(sequence.getObjectAt(0))) {
                SubjectPublicKeyInfo key = SubjectPublicKeyInfo.getInstance(sequence.getObjectAt(1));
                chipKey = domain(key.getAlgorithm()).getCurve().decodePoint(key.getPublicKeyData().getBytes());
                return;
            }
        }
        throw new IllegalStateException("EF.CardSecurity holds no ChipAuthenticationPublicKeyInfo");
    }

    /** Derives the session keys from ECDH(own ephemeral key, chip key) and the nonce and checks T_PICC = MAC(K_mac, ePK_PCD). */
    boolean authenticate(BigInteger ephemeralPrivate, byte[] ephemeralPublic, byte[] nonce, byte[] token) {
        ECPoint shared = chipKey.multiply(ephemeralPrivate).normalize();
        byte[] secret = BigIntegers.asUnsignedByteArray((domain.getCurve().getFieldSize() + 7) / 8, shared.getAffineXCoord().toBigInteger());
        int arc = Integer.parseInt(protocol.getId().substring(protocol.getId().lastIndexOf('.') + 1));
        int length = arc == 2 ? 16 : arc == 3 ? 24 : 32;
        kEnc = kdf(secret, nonce, 1, length);
        kMac = kdf(secret, nonce, 2, length);
        byte[] keyObject = TestPki.encoded(TestPki.app(0x49, new DERSequence(new ASN1Encodable[]{protocol,
                new DERTaggedObject(false, 6, new DEROctetString(ephemeralPublic))})));
        return Arrays.constantTimeAreEqual(mac(keyObject), token);
    }

    /** SM-wraps a plain command (CLA INS P1 P2, data or null, Le or -1) with send sequence counter ssc; long ones in extended length. */
    byte[] wrap(byte[] header, byte[] data, int le, long ssc) {
        byte[] head = {(byte) (header[0] | 0x0C), header[1], header[2], header[3]};
        ByteArrayOutputStream objects = new ByteArrayOutputStream();
        if (data != null) {
            byte[] encrypted = cipher(true, pad(data), ssc);
            objects.writeBytes(tlv(0x87, Arrays.prepend(encrypted, (byte) 1)));
        }
        if (le >= 0) {
            objects.writeBytes(tlv(0x97, le > 0xFF ? new byte[]{(byte) (le >> 8), (byte) le} : new byte[]{(byte) le}));
        }
        byte[] mac = mac(Arrays.concatenate(counter(ssc), pad(head), pad(objects.toByteArray())));
        objects.writeBytes(tlv(0x8E, mac));
        byte[] body = objects.toByteArray();
        return body.length > 0xFF
                ? Arrays.concatenate(head, new byte[]{0, (byte) (body.length >> 8), (byte) body.length}, body, new byte[]{0, 0})
                : Arrays.concatenate(head, new byte[]{(byte) body.length}, body, new byte[]{0});
    }

    /** Checks and unwraps an SM response (DO87, DO99, DO8E, SW 9000); returns plain data || SW. */
    byte[] unwrap(byte[] response, long ssc) {
        int length = response.length;
        // ISO 7816-4 lets a card answer a secured command with a plain error status and no SM
        // objects. This stub throws on any status other than 9000 instead of returning it.
        if (length < 2 || response[length - 2] != (byte) 0x90 || response[length - 1] != 0) {
            throw new IllegalStateException("SM response with status " + hex(Arrays.copyOfRange(response, Math.max(0, length - 2), length)));
        }
        byte[] body = Arrays.copyOf(response, length - 2);
        Map<Integer, byte[]> objects = tlvs(body);
        byte[] mac = objects.get(0x8E), sw = objects.get(0x99);
        if (mac == null || sw == null) {
            throw new IllegalStateException("SM response without DO99/DO8E: " + hex(response));
        }
        int macStart = body.length - 10;
        if (!Arrays.constantTimeAreEqual(mac(Arrays.concatenate(counter(ssc), pad(Arrays.copyOf(body, macStart)))), mac)) {
            throw new IllegalStateException("SM response MAC wrong");
        }
        byte[] encrypted = objects.get(0x87);
        byte[] plain = encrypted == null ? new byte[0] : unpad(cipher(false, Arrays.copyOfRange(encrypted, 1, encrypted.length), ssc));
        return Arrays.concatenate(plain, sw);
    }

    private byte[] cipher(boolean encrypt, byte[] data, long ssc) {
        byte[] iv = new byte[16];
        BlockCipher engine = AESEngine.newInstance();
        engine.init(true, new KeyParameter(kEnc));
        engine.processBlock(counter(ssc), 0, iv, 0);
        BlockCipher cbc = CBCBlockCipher.newInstance(AESEngine.newInstance());
        cbc.init(encrypt, new ParametersWithIV(new KeyParameter(kEnc), iv));
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i += 16) {
            cbc.processBlock(data, i, out, i);
        }
        return out;
    }

    private byte[] mac(byte[] data) {
        CMac cmac = new CMac(AESEngine.newInstance(), 64);
        cmac.init(new KeyParameter(kMac));
        cmac.update(data, 0, data.length);
        byte[] out = new byte[8];
        cmac.doFinal(out, 0);
        return out;
    }

    private static byte[] counter(long ssc) {
        return BigIntegers.asUnsignedByteArray(16, BigInteger.valueOf(ssc));
    }

    private static byte[] kdf(byte[] secret, byte[] nonce, int counter, int length) {
        Digest digest = length == 16 ? new SHA1Digest() : new SHA256Digest();
        byte[] input = Arrays.concatenate(secret, nonce, new byte[]{0, 0, 0, (byte) counter});
        digest.update(input, 0, input.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return Arrays.copyOf(out, length);
    }

    static ECDomainParameters domain(AlgorithmIdentifier algorithm) {
        ASN1Encodable parameters = algorithm.getParameters();
        X9ECParameters curve;
        if (STANDARDIZED.equals(algorithm.getAlgorithm())) {
            curve = ECNamedCurveTable.getByName(STANDARD_CURVES[ASN1Integer.getInstance(parameters).intValueExact() - 8]);
        } else if (X9ObjectIdentifiers.id_ecPublicKey.equals(algorithm.getAlgorithm()) && parameters instanceof ASN1ObjectIdentifier) {
            curve = ECNamedCurveTable.getByOID((ASN1ObjectIdentifier) parameters);
        } else {
            curve = X9ECParameters.getInstance(parameters);
        }
        return new ECDomainParameters(curve);
    }

    static ASN1Primitive parse(byte[] der) {
        try {
            return ASN1Primitive.fromByteArray(der);
        } catch (IOException e) {
            throw new IllegalStateException("not DER: " + hex(der), e);
        }
    }

    static byte[] pad(byte[] data) {
        byte[] out = Arrays.copyOf(data, (data.length / 16 + 1) * 16);
        out[data.length] = (byte) 0x80;
        return out;
    }

    private static byte[] unpad(byte[] data) {
        int end = data.length - 1;
        while (end > 0 && data[end] == 0) {
            end--;
        }
        return Arrays.copyOf(data, end);
    }

    static byte[] tlv(int tag, byte[] value) {
        byte[] length = value.length < 0x80 ? new byte[]{(byte) value.length}
                : value.length < 0x100 ? new byte[]{(byte) 0x81, (byte) value.length}
                : new byte[]{(byte) 0x82, (byte) (value.length >> 8), (byte) value.length};
        byte[] tagBytes = tag > 0xFF ? new byte[]{(byte) (tag >> 8), (byte) tag} : new byte[]{(byte) tag};
        return Arrays.concatenate(tagBytes, length, value);
    }

    /** The top-level data objects of BER-TLV data (tags of one or two bytes), by tag. */
    static Map<Integer, byte[]> tlvs(byte[] data) {
        Map<Integer, byte[]> objects = new LinkedHashMap<>();
        int i = 0;
        while (i < data.length) {
            int tag = data[i++] & 0xFF;
            if ((tag & 0x1F) == 0x1F) {
                tag = tag << 8 | data[i++] & 0xFF;
            }
            int length = data[i++] & 0xFF;
            if (length > 0x80) {
                int bytes = length & 0x7F;
                length = 0;
                for (int k = 0; k < bytes; k++) {
                    length = length << 8 | data[i++] & 0xFF;
                }
            }
            objects.put(tag, Arrays.copyOfRange(data, i, i + length));
            i += length;
        }
        return objects;
    }

    static String hex(byte[] data) {
        return org.bouncycastle.util.encoders.Hex.toHexString(data).toUpperCase();
    }
}
