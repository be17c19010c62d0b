// Stand-in of the German ID card's chip for the tests: answers raw command APDUs as BSI TR-03110-3 and ISO 7816-4 say (files, PACE, secure messaging, PIN/CAN/PUK, TA, CA v2, data groups).
package de.oblelix.stubs.eidcard;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.eac.EACObjectIdentifiers;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.Arrays;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The chip of an eID card on brainpoolP256r1: PACE generic mapping with AES-128 (passwords CAN,
 * PIN, PUK), secure messaging, TA v2 against the CVCA certificate it trusts, CA v2 with a static
 * key of its own, EF.CardAccess and EF.CardSecurity in the MF and data groups DG1..DG18 in the eID
 * application. Options are set before the card is presented; the card's state (PIN, retry counters)
 * lasts across sessions, a session (a connect of the tag) starts with nothing authenticated.
 */
public final class IdCard implements Chip {

    static final ASN1ObjectIdentifier BSI = EACObjectIdentifiers.bsi_de;
    static final ASN1ObjectIdentifier PACE_ECDH_GM_AES_128 = BSI.branch("2.2.4.2.2");
    static final ASN1ObjectIdentifier CA_ECDH_AES_128 = BSI.branch("2.2.3.2.2");
    static final ASN1ObjectIdentifier STANDARDIZED_DOMAIN_PARAMETERS = BSI.branch("1.2");
    static final ASN1ObjectIdentifier SECURITY_OBJECT = BSI.branch("3.2.1");
    static final byte[] EID_AID = hex("E80704007F00070302");
    static final byte[] EMRTD_AID = hex("A0000002471001");
    static final int CAN = 2, PIN = 3, PUK = 4;
    private static final X9ECParameters BP = TeleTrusTNamedCurves.getByName("brainpoolP256r1");
    private static final int BP_ID = 13;
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();
    private static final KeyPair DOCUMENT_SIGNER = documentSignerKeys();

    private final SecureRandom random = new SecureRandom();
    private final BigInteger caKey = randomScalar(BP.getN());
    private final ECPoint caPublic = BP.getG().multiply(caKey).normalize();
    private final Map<Integer, byte[]> dataGroups = new HashMap<>();
    private final Map<String, CvKey> trusted = new HashMap<>();
    private int documentSigner = 4711;
    private byte[] cardSecurity;

    // the card's state
    private String pin = "123456";
    private boolean transportPin;
    private String can = "500540";
    private String puk = "1234567890";
    private int pinTries = 3;
    private int pukTries = 10;
    private boolean deactivated;
    private String cvcaReference;
    private byte[] today; // the card's date (YYMMDD digits): the latest effective date of a CVCA or DV certificate

    // the session's state
    private int df; // 0 MF, 1 eID application, 2 eMRTD application
    private byte[] ef;
    private byte[] smEnc;
    private byte[] smMac;
    private byte[] ssc;
    private byte[][] nextKeys;
    private int paceRef;
    private byte[] paceChat;
    private int paceStep;
    private BigInteger nonce;
    private ECPoint mappedG;
    private BigInteger ephKey;
    private ECPoint ephPicc;
    private ECPoint ephPcd;
    private int authenticated; // password of the last PACE that succeeded, 0 for none
    private boolean canDone;
    private byte[] idPicc;
    private byte[] chat; // the access rights: PACE's CHAT, after TA and with the chain's
    private final Map<String, CvKey> keys = new HashMap<>();
    private CvKey verifier;
    private CvKey terminal;
    private byte[] terminalEphemeral;
    private byte[] aux;
    private byte[] challenge;
    private boolean taDone;
    private boolean caSet;
    private boolean caDone;

    public IdCard() {
        dataGroups.put(1, tlv(0x61, tlv(0x13, ascii("ID"))));
        dataGroups.put(2, tlv(0x62, tlv(0x13, ascii("D"))));
        dataGroups.put(3, tlv(0x63, tlv(0x12, ascii("20341031"))));
        dataGroups.put(4, tlv(0x64, tlv(0x0C, utf8("ERIKA"))));
        dataGroups.put(5, tlv(0x65, tlv(0x0C, utf8("MUSTERMANN"))));
        dataGroups.put(6, tlv(0x66, tlv(0x0C, utf8(""))));
        dataGroups.put(7, tlv(0x67, tlv(0x0C, utf8("DR."))));
        dataGroups.put(8, tlv(0x68, tlv(0x12, ascii("19640812"))));
        dataGroups.put(9, tlv(0x69, tlv(0xA1, tlv(0x0C, utf8("BERLIN")))));
        dataGroups.put(10, tlv(0x6A, tlv(0x13, ascii("D"))));
        dataGroups.put(13, tlv(0x6D, tlv(0x0C, utf8("GABLER"))));
        dataGroups.put(17, tlv(0x71, tlv(0x30, cat(tlv(0xAA, tlv(0x0C, utf8("HEIDESTRASSE 17"))),
                tlv(0xAB, tlv(0x0C, utf8("KOELN"))), tlv(0xAD, tlv(0x13, ascii("D"))),
                tlv(0xAE, tlv(0x13, ascii("51147")))))));
        dataGroups.put(18, tlv(0x72, tlv(0x04, hex("02760503150000"))));
    }

    /** The six-digit PIN (default 123456). */
    public IdCard pin(String value) {
        pin = value;
        transportPin = false;
        return this;
    }

    /** A card that still has its five-digit transport PIN, used as PIN (password 03) until changed. */
    public IdCard transportPin(String value) {
        pin = value;
        transportPin = true;
        return this;
    }

    /** The card access number (default 500540). */
    public IdCard can(String value) {
        can = value;
        return this;
    }

    /** The PUK (default 1234567890). */
    public IdCard puk(String value) {
        puk = value;
        return this;
    }

    /** PIN tries left: 3, 2, 1 (suspended: CAN first), 0 (blocked). */
    public IdCard pinTries(int value) {
        pinTries = value;
        return this;
    }

    /** PUK tries left (default 10). */
    public IdCard pukTries(int value) {
        pukTries = value;
        return this;
    }

    /** A card whose online function (the PIN) is switched off. */
    public IdCard deactivated(boolean value) {
        deactivated = value;
        return this;
    }

    /** The CVCA certificate (CV certificate 7F21, self-signed) whose key the card trusts for TA. */
    public IdCard trust(byte[] cvcaCertificate) {
        Tlv cert = Tlv.parse(cvcaCertificate).get(0);
        byte[] body = cert.find(0x7F4E).raw;
        List<Tlv> fields = Tlv.parse(Tlv.parse(body).get(0).value);
        CvKey key = CvKey.of(fields, null);
        if (key == null || !key.verify(body, cert.find(0x5F37).value)) {
            throw new IllegalArgumentException("not a self-signed CVCA certificate");
        }
        trusted.put(key.reference, key);
        cvcaReference = key.reference;
        today = Tlv.find(fields, 0x5F25).value;
        return this;
    }

    /** A data group of the eID application (DG1..DG21), its full content (tag 6x ...). */
    public IdCard dataGroup(int number, byte[] content) {
        dataGroups.put(number, content);
        return this;
    }

    /** The serial number of the document signer certificate that signs EF.CardSecurity (default 4711). */
    public IdCard documentSigner(int serial) {
        documentSigner = serial;
        cardSecurity = null;
        return this;
    }

    public synchronized String pin() {
        return pin;
    }

    public synchronized boolean isTransportPin() {
        return transportPin;
    }

    public synchronized int pinTries() {
        return pinTries;
    }

    public synchronized int pukTries() {
        return pukTries;
    }

    @Override
    public synchronized void reset() {
        df = 0;
        ef = null;
        endSecureMessaging();
        paceRef = 0;
        paceStep = 0;
        authenticated = 0;
        canDone = false;
        chat = null;
        resetTerminal();
    }

    private void resetTerminal() {
        keys.clear();
        keys.putAll(trusted);
        verifier = null;
        terminal = null;
        terminalEphemeral = null;
        challenge = null;
        taDone = false;
        caSet = false;
        caDone = false;
    }

    private void endSecureMessaging() {
        smEnc = null;
        smMac = null;
        ssc = null;
    }

    @Override
    public synchronized byte[] transceive(byte[] command) {
        boolean sm = command.length >= 4 && (command[0] & 0x0C) == 0x0C;
        if (!sm && smEnc != null) {
            endSecureMessaging(); // a plain command ends secure messaging
        }
        Apdu apdu;
        byte[] response;
        try {
            if (sm && smEnc == null) {
                return sw(0x6987);
            }
            if (Apdu.parse(command) == null) {
                return sw(0x6700);
            }
            apdu = sm ? unwrap(command) : Apdu.parse(command);
            if (apdu == null) {
                endSecureMessaging();
                return sw(0x6988);
            }
            response = process(apdu);
        } catch (RuntimeException e) {
            response = sw(0x6F00);
        }
        if (sm && smEnc != null) {
            response = wrap(response);
        }
        if (nextKeys != null) {
            smEnc = nextKeys[0];
            smMac = nextKeys[1];
            ssc = new byte[16];
            nextKeys = null;
        }
        return response;
    }

    private byte[] process(Apdu c) {
        if ((c.cla & 0xE0) != 0) {
            return sw(0x6E00);
        }
        if ((c.cla & 0x10) != 0 && c.ins != 0x86) {
            return sw(0x6884);
        }
        switch (c.ins) {
            case 0xA4: return select(c);
            case 0xB0: return readBinary(c);
            case 0x22: return manageSecurityEnvironment(c);
            case 0x86: return paceStep != 0 || (paceRef != 0 && !caSet) ? pace(c) : chipAuthentication(c);
            case 0x2A: return verifyCertificate(c);
            case 0x84: return getChallenge(c);
            case 0x82: return externalAuthenticate(c);
            case 0x2C: return resetRetryCounter(c);
            // Any other instruction gets 6D00 here. The real eID chip also answers VERIFY (INS
            // 20), which checks auxiliary data such as age or document validity after terminal
            // authentication.
            default: return sw(0x6D00);
        }
    }

    // --- files

    private byte[] select(Apdu c) {
        if (c.p1 == 0x04) {
            int app = Arrays.areEqual(c.data, EID_AID) ? 1 : Arrays.areEqual(c.data, EMRTD_AID) ? 2 : 0;
            if (app == 0) {
                return sw(0x6A82);
            }
            df = app;
            ef = null;
            return sw(0x9000);
        }
        if (c.data.length == 0 && c.p1 == 0x00) {
            df = 0;
            ef = null;
            return sw(0x9000);
        }
        if (c.data.length != 2) {
            return sw(0x6A86);
        }
        int fid = (c.data[0] & 0xFF) << 8 | c.data[1] & 0xFF;
        if (fid == 0x3F00 && c.p1 == 0x00) {
            df = 0;
            ef = null;
            return sw(0x9000);
        }
        if (c.p1 != 0x02 && c.p1 != 0x00) {
            return sw(0x6A86);
        }
        return open(fid);
    }

    private byte[] open(int fid) {
        byte[] file = null;
        if (df == 0 && fid == 0x011C) {
            file = cardAccess();
        } else if (df == 0 && fid == 0x011D) {
            if (authenticated == 0 || smEnc == null) {
                return sw(0x6982);
            }
            file = cardSecurity();
        } else if (df == 1 && fid > 0x0100 && fid <= 0x0115 && dataGroups.containsKey(fid & 0xFF)) {
            int n = fid & 0xFF;
            if (!caDone || smEnc == null || !mayRead(n)) {
                return sw(0x6982);
            }
            file = dataGroups.get(n);
        }
        if (file == null) {
            return sw(0x6A82);
        }
        ef = file;
        return sw(0x9000);
    }

    private boolean mayRead(int dataGroup) {
        int bit = 7 + dataGroup; // TR-03110-4: read DG1..DG21 = bits 8..28 of the authentication terminal's rights
        return chat != null && chat.length == 5 && (chat[4 - bit / 8] >> (bit % 8) & 1) == 1;
    }

    private byte[] readBinary(Apdu c) {
        int offset;
        if ((c.p1 & 0x80) != 0) {
            if ((c.p1 & 0x60) != 0) {
                return sw(0x6A86);
            }
            int sfi = c.p1 & 0x1F;
            int fid = df == 0 ? 0x0100 | sfi : sfi <= 0x15 ? 0x0100 | sfi : 0;
            byte[] r = open(fid);
            if (r.length != 2 || r[0] != (byte) 0x90) {
                return r;
            }
            offset = c.p2;
        } else {
            if (ef == null) {
                return sw(0x6986);
            }
            offset = c.p1 << 8 | c.p2;
        }
        if (offset >= ef.length) {
            return sw(0x6B00);
        }
        int n = c.ne == 0 ? 0 : Math.min(c.ne, ef.length - offset);
        return cat(Arrays.copyOfRange(ef, offset, offset + n),
                sw(c.ne > ef.length - offset && !c.neMax ? 0x6282 : 0x9000));
    }

    /** EF.CardAccess: PACEInfo, ChipAuthenticationInfo with its domain parameters, TerminalAuthenticationInfo. */
    byte[] cardAccess() {
        return der(securityInfos(false));
    }

    /**
     * EF.CardSecurity: a CMS ContentInfo of type SignedData whose encapsulated content (id-SecurityObject)
     * is the SecurityInfos of EF.CardAccess and the ChipAuthenticationPublicKeyInfo, signed (signed
     * attributes content type and message digest) by a self-signed document signer certificate that
     * the SignedData carries. Made once per card, so that every read sees the same bytes.
     */
    byte[] cardSecurity() {
        if (cardSecurity == null) {
            try {
                X500Name name = new X500Name("C=D,O=Test,CN=Test Document Signer");
                long now = System.currentTimeMillis(), day = 86_400_000L;
                // The document signer certificate here is issued by itself, with a key made once
                // per JVM. On a real card, it is issued by the issuing state's country signing CA.
                X509CertificateHolder certificate = new X509v3CertificateBuilder(name, BigInteger.valueOf(documentSigner),
                        new Date(now - day), new Date(now + 3650 * day), name,
                        SubjectPublicKeyInfo.getInstance(DOCUMENT_SIGNER.getPublic().getEncoded())).build(documentSigner());
                CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
                generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                        new JcaDigestCalculatorProviderBuilder().setProvider(BC).build()).build(documentSigner(), certificate));
                generator.addCertificate(certificate);
                cardSecurity = generator.generate(new CMSProcessableByteArray(SECURITY_OBJECT, der(securityInfos(true))), true)
                        .getEncoded(ASN1Encoding.DER);
            } catch (OperatorCreationException | CMSException | java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return cardSecurity;
    }

    private static ContentSigner documentSigner() throws OperatorCreationException {
        return new JcaContentSignerBuilder("SHA256withECDSA").setProvider(BC).build(DOCUMENT_SIGNER.getPrivate());
    }

    private static KeyPair documentSignerKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BC);
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private DERSet securityInfos(boolean withKey) {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(sequence(PACE_ECDH_GM_AES_128, new ASN1Integer(2), new ASN1Integer(BP_ID)));
        v.add(sequence(CA_ECDH_AES_128, new ASN1Integer(2), new ASN1Integer(1)));
        v.add(sequence(EACObjectIdentifiers.id_CA_ECDH,
                new AlgorithmIdentifier(STANDARDIZED_DOMAIN_PARAMETERS, new ASN1Integer(BP_ID)), new ASN1Integer(1)));
        v.add(sequence(EACObjectIdentifiers.id_TA, new ASN1Integer(2)));
        if (withKey) {
            v.add(sequence(EACObjectIdentifiers.id_PK_ECDH, sequence(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey,
                    BP.toASN1Primitive()), new DERBitString(caPublic.getEncoded(false))), new ASN1Integer(1)));
        }
        return new DERSet(v);
    }

    private static DERSequence sequence(ASN1Encodable... items) {
        return new DERSequence(items);
    }

    // --- MSE

    private byte[] manageSecurityEnvironment(Apdu c) {
        List<Tlv> d = Tlv.parse(c.data);
        int p = c.p1 << 8 | c.p2;
        if (p == 0xC1A4) {
            return setPace(d);
        }
        if (p == 0x81B6) {
            Tlv car = Tlv.find(d, 0x83);
            verifier = car == null ? null : keys.get(ascii(car.value));
            return sw(verifier == null ? 0x6A88 : 0x9000);
        }
        if (p == 0x81A4) {
            Tlv oid = Tlv.find(d, 0x80);
            Tlv chr = Tlv.find(d, 0x83);
            Tlv eph = Tlv.find(d, 0x91);
            if (authenticated == 0 || paceChat == null) {
                return sw(0x6982);
            }
            if (oid == null || chr == null || eph == null) {
                return sw(0x6A80);
            }
            CvKey key = keys.get(ascii(chr.value));
            if (key == null || key.role() != 0 || !Arrays.areEqual(oid.value, oidValue(key.oid))) {
                return sw(0x6A88);
            }
            terminal = key;
            terminalEphemeral = eph.value;
            Tlv a = Tlv.find(d, 0x67);
            aux = a == null ? new byte[0] : a.raw;
            taDone = false;
            return sw(0x9000);
        }
        if (p == 0x41A4) {
            Tlv oid = Tlv.find(d, 0x80);
            Tlv keyId = Tlv.find(d, 0x84);
            if (!taDone) {
                return sw(0x6982);
            }
            // Only the chip authentication OID is accepted here, while the real eID chip also
            // accepts restricted identification in this MSE:Set AT form.
            if (oid == null || !Arrays.areEqual(oid.value, oidValue(CA_ECDH_AES_128))) {
                return sw(0x6A80);
            }
            if (keyId != null && new BigInteger(1, keyId.value).intValue() != 1) {
                return sw(0x6A88);
            }
            caSet = true;
            return sw(0x9000);
        }
        return sw(0x6A86);
    }

    private byte[] setPace(List<Tlv> d) {
        Tlv oid = Tlv.find(d, 0x80);
        Tlv ref = Tlv.find(d, 0x83);
        if (oid == null || ref == null || ref.value.length != 1) {
            return sw(0x6A80);
        }
        if (!Arrays.areEqual(oid.value, oidValue(PACE_ECDH_GM_AES_128))) {
            return sw(0x6A80);
        }
        int r = ref.value[0];
        if (r < CAN || r > PUK) {
            return sw(0x6A88);
        }
        Tlv c = Tlv.find(d, 0x7F4C);
        paceChat = null;
        if (c != null) {
            Tlv role = Tlv.find(Tlv.parse(c.value), 0x06);
            Tlv rights = Tlv.find(Tlv.parse(c.value), 0x53);
            if (role == null || rights == null || rights.value.length != 5
                    || !Arrays.areEqual(role.value, oidValue(BSI.branch("3.1.2.2")))) {
                return sw(0x6A80);
            }
            paceChat = rights.value;
        }
        paceRef = r;
        paceStep = 0;
        caSet = false;
        if (r == PIN) {
            return sw(deactivated ? 0x6283 : pinTries >= 3 ? 0x9000 : 0x63C0 | pinTries);
        }
        if (r == PUK) {
            return sw(pukTries > 0 ? 0x9000 : 0x63C0);
        }
        return sw(0x9000);
    }

    // --- PACE (TR-03110-2 3.2, TR-03110-3 A.3 / D.3)

    private byte[] pace(Apdu c) {
        boolean last = (c.cla & 0x10) == 0;
        if (c.p1 != 0 || c.p2 != 0) {
            return sw(0x6A86);
        }
        if (last != (paceStep == 3)) {
            paceStep = 0;
            return sw(0x6883);
        }
        List<Tlv> outer = Tlv.parse(c.data);
        if (outer.size() != 1 || outer.get(0).tag != 0x7C) {
            paceStep = 0;
            return sw(0x6A80);
        }
        List<Tlv> d = Tlv.parse(outer.get(0).value);
        ECCurve curve = BP.getCurve();
        switch (paceStep) {
            case 0: {
                if (!d.isEmpty()) {
                    return sw(0x6A80);
                }
                if (paceRef == PIN && deactivated) {
                    return sw(0x6984);
                }
                if (paceRef == PIN && pinTries == 0 || paceRef == PUK && pukTries == 0) {
                    return sw(0x6983);
                }
                if (paceRef == PIN && pinTries == 1 && !canDone) {
                    return sw(0x6982);
                }
                String password = paceRef == CAN ? can : paceRef == PIN ? pin : puk;
                byte[] s = new byte[16];
                random.nextBytes(s);
                nonce = new BigInteger(1, s);
                paceStep = 1;
                return cat(tlv(0x7C, tlv(0x80, aes(kdf(ascii(password), null, 3), new byte[16], s, true))), sw(0x9000));
            }
            case 1: {
                Tlv pk = Tlv.find(d, 0x81);
                ECPoint pcd = pk == null ? null : point(curve, pk.value);
                if (pcd == null) {
                    paceStep = 0;
                    return sw(0x6A80);
                }
                BigInteger sk = randomScalar(BP.getN());
                ECPoint picc = BP.getG().multiply(sk).normalize();
                ECPoint h = pcd.multiply(sk).normalize();
                mappedG = BP.getG().multiply(nonce).add(h).normalize();
                if (h.isInfinity() || mappedG.isInfinity() || pcd.equals(picc)) {
                    paceStep = 0;
                    return sw(0x6A80);
                }
                paceStep = 2;
                return cat(tlv(0x7C, tlv(0x82, picc.getEncoded(false))), sw(0x9000));
            }
            case 2: {
                Tlv pk = Tlv.find(d, 0x83);
                ephPcd = pk == null ? null : point(curve, pk.value);
                ephKey = randomScalar(BP.getN());
                ephPicc = mappedG.multiply(ephKey).normalize();
                if (ephPcd == null || ephPcd.equals(ephPicc)) {
                    paceStep = 0;
                    return sw(0x6A80);
                }
                paceStep = 3;
                return cat(tlv(0x7C, tlv(0x84, ephPicc.getEncoded(false))), sw(0x9000));
            }
            default: {
                paceStep = 0;
                Tlv token = Tlv.find(d, 0x85);
                byte[] k = ephPcd.multiply(ephKey).normalize().getAffineXCoord().getEncoded();
                byte[] kEnc = kdf(k, null, 1);
                byte[] kMac = kdf(k, null, 2);
                if (token == null || !Arrays.constantTimeAreEqual(token.value,
                        mac(kMac, authenticationToken(PACE_ECDH_GM_AES_128, ephPicc)))) {
                    if (paceRef == PIN) {
                        pinTries = Math.max(0, pinTries - 1);
                    } else if (paceRef == PUK) {
                        pukTries = Math.max(0, pukTries - 1);
                    }
                    return sw(0x6300);
                }
                if (paceRef == PIN) {
                    pinTries = 3;
                }
                authenticated = paceRef;
                canDone |= paceRef == CAN;
                idPicc = ephPicc.getAffineXCoord().getEncoded();
                chat = paceChat;
                resetTerminal();
                nextKeys = new byte[][] {kEnc, kMac};
                byte[] r = tlv(0x86, mac(kMac, authenticationToken(PACE_ECDH_GM_AES_128, ephPcd)));
                if (paceChat != null && cvcaReference != null) {
                    r = cat(r, tlv(0x87, ascii(cvcaReference)));
                }
                return cat(tlv(0x7C, r), sw(0x9000));
            }
        }
    }

    // --- PIN management (TR-03110-3 B.11.8: RESET RETRY COUNTER)

    private byte[] resetRetryCounter(Apdu c) {
        if (c.p2 != PIN || smEnc == null) {
            return sw(smEnc == null ? 0x6982 : 0x6A86);
        }
        if (c.p1 == 0x02) {
            if (authenticated != PIN) {
                return sw(0x6982);
            }
            String value = ascii(c.data);
            if (!value.matches("[0-9]{6}")) {
                return sw(0x6A80);
            }
            pin = value;
            transportPin = false;
            pinTries = 3;
            return sw(0x9000);
        }
        if (c.p1 == 0x03) {
            if (authenticated != PUK) {
                return sw(0x6982);
            }
            pinTries = 3;
            return sw(0x9000);
        }
        return sw(0x6A86);
    }

    // --- TA v2 (TR-03110-3 B.11)

    private byte[] verifyCertificate(Apdu c) {
        if (c.p1 != 0x00 || c.p2 != 0xBE) {
            return sw(0x6A86);
        }
        if (verifier == null || smEnc == null) {
            return sw(0x6985);
        }
        List<Tlv> d = Tlv.parse(c.data);
        Tlv body = Tlv.find(d, 0x7F4E);
        Tlv signature = Tlv.find(d, 0x5F37);
        if (body == null || signature == null) {
            return sw(0x6A80);
        }
        List<Tlv> fields = Tlv.parse(body.value);
        Tlv car = Tlv.find(fields, 0x42);
        if (car == null || !ascii(car.value).equals(verifier.reference)) {
            return sw(0x6A88);
        }
        if (!verifier.verify(body.raw, signature.value)) {
            return sw(0x6300);
        }
        CvKey key = CvKey.of(fields, verifier);
        Tlv effective = Tlv.find(fields, 0x5F25);
        Tlv expiry = Tlv.find(fields, 0x5F24);
        if (key == null || effective == null || expiry == null) {
            return sw(0x6A80);
        }
        if (Arrays.compareUnsigned(expiry.value, today) < 0) {
            return sw(0x6300); // expired by the card's date (TR-03110-3 2.5)
        }
        if (key.role() != 0 && Arrays.compareUnsigned(effective.value, today) > 0) {
            today = effective.value;
        }
        keys.put(key.reference, key);
        return sw(0x9000);
    }

    private byte[] getChallenge(Apdu c) {
        if (c.p1 != 0 || c.p2 != 0 || c.ne != 8) {
            return sw(c.ne != 8 ? 0x6700 : 0x6A86);
        }
        challenge = new byte[8];
        random.nextBytes(challenge);
        return cat(challenge, sw(0x9000));
    }

    private byte[] externalAuthenticate(Apdu c) {
        if (terminal == null || challenge == null) {
            return sw(0x6985);
        }
        byte[] signed = cat(idPicc, challenge, terminalEphemeral, aux);
        challenge = null;
        if (!terminal.verify(signed, c.data)) {
            return sw(0x6300);
        }
        byte[] rights = terminal.chat.clone();
        for (int i = 0; i < rights.length; i++) {
            rights[i] &= paceChat[i];
        }
        chat = rights;
        taDone = true;
        return sw(0x9000);
    }

    // --- CA v2 (TR-03110-3 B.11.7 / B.1)

    private byte[] chipAuthentication(Apdu c) {
        if (!caSet || smEnc == null) {
            return sw(0x6985);
        }
        caSet = false;
        List<Tlv> outer = Tlv.parse(c.data);
        Tlv pk = outer.size() == 1 && outer.get(0).tag == 0x7C ? Tlv.find(Tlv.parse(outer.get(0).value), 0x80) : null;
        ECPoint pcd = pk == null ? null : point(BP.getCurve(), pk.value);
        if (pcd == null) {
            return sw(0x6A80);
        }
        if (!Arrays.areEqual(pcd.getAffineXCoord().getEncoded(), terminalEphemeral)) {
            return sw(0x6300);
        }
        byte[] k = pcd.multiply(caKey).normalize().getAffineXCoord().getEncoded();
        byte[] r = new byte[8];
        random.nextBytes(r);
        byte[] kMac = kdf(k, r, 2);
        nextKeys = new byte[][] {kdf(k, r, 1), kMac};
        caDone = true;
        return cat(tlv(0x7C, cat(tlv(0x81, r), tlv(0x82, mac(kMac, authenticationToken(CA_ECDH_AES_128, pcd))))),
                sw(0x9000));
    }

    // --- secure messaging (ISO 7816-4, TR-03110-3 F)

    private Apdu unwrap(byte[] command) {
        Apdu c = Apdu.parse(command);
        increment(ssc);
        List<Tlv> d = Tlv.parse(c.data);
        Tlv cryptogram = Tlv.find(d, 0x87);
        Tlv odd = Tlv.find(d, 0x85);
        Tlv le = Tlv.find(d, 0x97);
        Tlv cc = Tlv.find(d, 0x8E);
        if (cc == null || d.get(d.size() - 1) != cc) {
            return null;
        }
        ByteArrayOutputStream n = new ByteArrayOutputStream();
        n.writeBytes(ssc);
        n.writeBytes(pad(new byte[] {(byte) c.cla, (byte) c.ins, (byte) c.p1, (byte) c.p2}));
        for (Tlv t : d) {
            if (t != cc) {
                n.writeBytes(t.raw);
            }
        }
        if (!Arrays.constantTimeAreEqual(cc.value, mac(smMac, pad(n.toByteArray())))) {
            return null;
        }
        Apdu plain = new Apdu();
        plain.cla = c.cla & ~0x0C;
        plain.ins = c.ins;
        plain.p1 = c.p1;
        plain.p2 = c.p2;
        plain.data = new byte[0];
        if (cryptogram != null || odd != null) {
            byte[] e = cryptogram != null ? cryptogram.value : odd.value;
            if (cryptogram != null) {
                if (e[0] != 1) {
                    return null;
                }
                e = Arrays.copyOfRange(e, 1, e.length);
            }
            plain.data = unpad(aes(smEnc, aes(smEnc, new byte[16], ssc, true), e, false));
            if (plain.data == null) {
                return null;
            }
        }
        if (le != null) {
            int v = new BigInteger(1, le.value).intValue();
            plain.neMax = v == 0;
            plain.ne = v != 0 ? v : le.value.length == 1 ? 256 : 65536;
        }
        return plain;
    }

    private byte[] wrap(byte[] response) {
        increment(ssc);
        byte[] data = Arrays.copyOf(response, response.length - 2);
        byte[] do87 = data.length == 0 ? new byte[0]
                : tlv(0x87, cat(new byte[] {1}, aes(smEnc, aes(smEnc, new byte[16], ssc, true), pad(data), true)));
        byte[] do99 = tlv(0x99, Arrays.copyOfRange(response, response.length - 2, response.length));
        return cat(do87, do99, tlv(0x8E, mac(smMac, pad(cat(ssc, do87, do99)))), sw(0x9000));
    }

    private static void increment(byte[] counter) {
        for (int i = counter.length - 1; i >= 0 && ++counter[i] == 0; i--) {
            // carry
        }
    }

    // --- crypto

    private static byte[] kdf(byte[] secret, byte[] nonce, int counter) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(secret);
            if (nonce != null) {
                sha1.update(nonce);
            }
            sha1.update(new byte[] {0, 0, 0, (byte) counter});
            return Arrays.copyOf(sha1.digest(), 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] aes(byte[] key, byte[] iv, byte[] data, boolean encrypt) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES-CMAC truncated to 8 bytes (secure messaging pads its input itself, the tokens do not). */
    private static byte[] mac(byte[] key, byte[] input) {
        CMac cmac = new CMac(AESEngine.newInstance(), 64);
        cmac.init(new KeyParameter(key));
        cmac.update(input, 0, input.length);
        byte[] out = new byte[8];
        cmac.doFinal(out, 0);
        return out;
    }

    private static byte[] authenticationToken(ASN1ObjectIdentifier oid, ECPoint key) {
        return tlv(0x7F49, cat(der(oid), tlv(0x86, key.getEncoded(false))));
    }

    private static byte[] pad(byte[] data) {
        byte[] p = Arrays.copyOf(data, (data.length / 16 + 1) * 16);
        p[data.length] = (byte) 0x80;
        return p;
    }

    private static byte[] unpad(byte[] data) {
        int i = data.length - 1;
        while (i >= 0 && data[i] == 0) {
            i--;
        }
        return i < 0 || data[i] != (byte) 0x80 ? null : Arrays.copyOf(data, i);
    }

    private static ECPoint point(ECCurve curve, byte[] encoded) {
        try {
            ECPoint p = curve.decodePoint(encoded).normalize();
            return encoded[0] == 4 && p.isValid() && !p.isInfinity() ? p : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private BigInteger randomScalar(BigInteger n) {
        BigInteger k;
        do {
            k = new BigInteger(n.bitLength(), random);
        } while (k.signum() == 0 || k.compareTo(n) >= 0);
        return k;
    }

    // --- bytes

    static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            o.write(tag >> 8);
        }
        o.write(tag);
        int n = value.length;
        if (n > 0xFF) {
            o.write(0x82);
            o.write(n >> 8);
        } else if (n > 0x7F) {
            o.write(0x81);
        }
        o.write(n);
        o.writeBytes(value);
        return o.toByteArray();
    }

    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            o.writeBytes(p);
        }
        return o.toByteArray();
    }

    static byte[] sw(int sw) {
        return new byte[] {(byte) (sw >> 8), (byte) sw};
    }

    static byte[] der(ASN1Encodable o) {
        try {
            return o.toASN1Primitive().getEncoded("DER");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The contents octets of an OID, as data objects 80 and 06 inside CHATs carry them. */
    static byte[] oidValue(ASN1ObjectIdentifier oid) {
        byte[] d = der(oid);
        return Arrays.copyOfRange(d, 2, d.length);
    }

    static byte[] hex(String s) {
        return org.bouncycastle.util.encoders.Hex.decode(s);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static String ascii(byte[] b) {
        return new String(b, StandardCharsets.US_ASCII);
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** A command APDU, short or extended (ISO 7816-4 5.1). */
    static final class Apdu {
        int cla;
        int ins;
        int p1;
        int p2;
        byte[] data = new byte[0];
        int ne;
        boolean neMax;

        /** The command, or null when its length fields do not fit its length. */
        static Apdu parse(byte[] b) {
            try {
                return read(b);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                return null;
            }
        }

        private static Apdu read(byte[] b) {
            Apdu a = new Apdu();
            a.cla = b[0] & 0xFF;
            a.ins = b[1] & 0xFF;
            a.p1 = b[2] & 0xFF;
            a.p2 = b[3] & 0xFF;
            int n = b.length - 4;
            if (n == 0) {
                return a;
            }
            int b4 = b[4] & 0xFF;
            if (n == 1) {
                a.ne = b4 == 0 ? 256 : b4;
                a.neMax = b4 == 0;
            } else if (b4 != 0) {
                if (n != 1 + b4 && n != 2 + b4) {
                    throw new IllegalArgumentException("length");
                }
                a.data = Arrays.copyOfRange(b, 5, 5 + b4);
                if (n == 2 + b4) {
                    int le = b[b.length - 1] & 0xFF;
                    a.ne = le == 0 ? 256 : le;
                    a.neMax = le == 0;
                }
            } else if (n == 3) {
                int le = (b[5] & 0xFF) << 8 | b[6] & 0xFF;
                a.ne = le == 0 ? 65536 : le;
                a.neMax = le == 0;
            } else {
                int lc = (b[5] & 0xFF) << 8 | b[6] & 0xFF;
                if (lc == 0 || n != 3 + lc && n != 5 + lc) {
                    throw new IllegalArgumentException("length");
                }
                a.data = Arrays.copyOfRange(b, 7, 7 + lc);
                if (n == 5 + lc) {
                    int le = (b[b.length - 2] & 0xFF) << 8 | b[b.length - 1] & 0xFF;
                    a.ne = le == 0 ? 65536 : le;
                    a.neMax = le == 0;
                }
            }
            return a;
        }
    }

    /** A BER-TLV data object as it came, with its raw encoding. */
    static final class Tlv {
        int tag;
        byte[] value;
        byte[] raw;

        static List<Tlv> parse(byte[] b) {
            List<Tlv> list = new ArrayList<>();
            int i = 0;
            while (i < b.length) {
                int start = i;
                int tag = b[i++] & 0xFF;
                if ((tag & 0x1F) == 0x1F) {
                    do {
                        tag = tag << 8 | b[i] & 0xFF;
                    } while ((b[i++] & 0x80) != 0);
                }
                int len = b[i++] & 0xFF;
                if (len > 0x80) {
                    int k = len & 0x7F;
                    len = 0;
                    while (k-- > 0) {
                        len = len << 8 | b[i++] & 0xFF;
                    }
                }
                Tlv t = new Tlv();
                t.tag = tag;
                t.value = Arrays.copyOfRange(b, i, i + len);
                if (i + len > b.length) {
                    throw new IllegalArgumentException("TLV length");
                }
                i += len;
                t.raw = Arrays.copyOfRange(b, start, i);
                list.add(t);
            }
            return list;
        }

        static Tlv find(List<Tlv> list, int tag) {
            for (Tlv t : list) {
                if (t.tag == tag) {
                    return t;
                }
            }
            return null;
        }

        Tlv find(int tag) {
            return find(parse(value), tag);
        }
    }

    /** A public key from a CV certificate (TR-03110-3 C, D.3.3) with its holder's reference and rights. */
    static final class CvKey {
        String reference;
        ECDomainParameters domain;
        ECPoint q;
        ASN1ObjectIdentifier oid;
        byte[] chat;

        /** The key of a certificate body's fields; domain parameters of the issuer's key unless given. */
        static CvKey of(List<Tlv> fields, CvKey issuer) {
            Tlv pk = Tlv.find(fields, 0x7F49);
            Tlv chr = Tlv.find(fields, 0x5F20);
            Tlv chat = Tlv.find(fields, 0x7F4C);
            if (pk == null || chr == null || chat == null) {
                return null;
            }
            List<Tlv> p = Tlv.parse(pk.value);
            CvKey k = new CvKey();
            k.reference = ascii(chr.value);
            k.oid = ASN1ObjectIdentifier.getInstance(Tlv.find(p, 0x06).raw);
            if (Tlv.find(p, 0x81) != null) {
                BigInteger order = big(p, 0x85);
                ECCurve curve = new ECCurve.Fp(big(p, 0x81), big(p, 0x82), big(p, 0x83), order, big(p, 0x87));
                k.domain = new ECDomainParameters(curve, curve.decodePoint(Tlv.find(p, 0x84).value), order);
            } else if (issuer != null) {
                k.domain = issuer.domain;
            } else {
                return null;
            }
            k.q = k.domain.getCurve().decodePoint(Tlv.find(p, 0x86).value);
            byte[] rights = Tlv.find(Tlv.parse(chat.value), 0x53).value;
            k.chat = rights.clone();
            if (issuer != null && issuer.chat.length == rights.length) {
                for (int i = 0; i < rights.length; i++) {
                    // the role bits are the certificate's own, the rights those its issuer has too
                    k.chat[i] &= i == 0 ? issuer.chat[i] | 0xC0 : issuer.chat[i];
                }
            }
            return k;
        }

        private static BigInteger big(List<Tlv> p, int tag) {
            return new BigInteger(1, Tlv.find(p, tag).value);
        }

        /** The role in the rights' two highest bits: 3 CVCA, 2 or 1 DV, 0 terminal. */
        int role() {
            return (chat[0] & 0xC0) >> 6;
        }

        /** ECDSA with the hash the key's OID (id-TA-ECDSA-SHA-x) names, signature plain r || s. */
        boolean verify(byte[] data, byte[] signature) {
            String[] hashes = {"SHA-1", "SHA-224", "SHA-256", "SHA-384", "SHA-512"};
            String last = oid.getId().substring(oid.getId().lastIndexOf('.') + 1);
            if (!oid.on(EACObjectIdentifiers.id_TA_ECDSA) || signature.length % 2 != 0) {
                return false;
            }
            try {
                byte[] h = MessageDigest.getInstance(hashes[Integer.parseInt(last) - 1]).digest(data);
                ECDSASigner signer = new ECDSASigner();
                signer.init(false, new ECPublicKeyParameters(q, domain));
                int n = signature.length / 2;
                return signer.verifySignature(h, new BigInteger(1, Arrays.copyOf(signature, n)),
                        new BigInteger(1, Arrays.copyOfRange(signature, n, 2 * n)));
            } catch (GeneralSecurityException | RuntimeException e) {
                return false;
            }
        }
    }
}
