// Stand-in of the eID server's test PKI for the tests: the eService's RSA-3072 TLS key and certificate for 127.0.0.1, the CVC chain CVCA -> DV -> authentication terminal (BSI TR-03110-3, brainpoolP256r1, ECDSA-SHA256) and the certificate description (TR-03110-4).
package de.oblelix.stubs.eidserver;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.BERTags;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.eac.EACObjectIdentifiers;
import org.bouncycastle.asn1.eac.ECDSAPublicKey;
import org.bouncycastle.asn1.eac.PackedDate;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Date;

/**
 * All keys and certificates are made when the class loads and are new in each JVM, so no
 * certificate or hash outlives a test run. The loader makes three brainpoolP256r1 key pairs and an
 * RSA-3072 TLS key with a self-signed certificate, valid from one day before to 30 days after
 * loading. It also makes the CVCA certificate, signed by its own key and carrying the full curve
 * parameters, and the DV certificate signed by the CVCA key. The terminal certificate needs the
 * certificate description, whose hash goes into its extension, so description must be built first
 * and then passed to terminal. cvc encodes the certificate body, signs its DER bytes with sign's
 * plain r || s ECDSA, and wraps body and signature in tag 7F21.
 */
final class TestPki {

    static final SecureRandom RANDOM = new SecureRandom();
    static final X9ECParameters CURVE = ECNamedCurveTable.getByName("brainpoolP256r1");
    static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE);
    static final ASN1ObjectIdentifier ID_AT = new ASN1ObjectIdentifier("0.4.0.127.0.7.3.1.2.2");
    static final ASN1ObjectIdentifier ID_DESCRIPTION = new ASN1ObjectIdentifier("0.4.0.127.0.7.3.1.3.1");
    static final String CVCA_CHR = "DETESTCVCA00001", DV_CHR = "DETESTDV00001", TERMINAL_CHR = "DETESTTERM00001";
    /** Access rights (5 bytes, TR-03110-4 C.4.2) of the CVCA, DV (official domestic) and terminal. */
    static final byte[] CVCA_RIGHTS = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF},
            DV_RIGHTS = {(byte) 0xBF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF},
            REQUIRED_RIGHTS = {0, 0, 0, 0x18, 0}, // read DG4, DG5
            OPTIONAL_RIGHTS = {0, 0, 0, 0x01, 0x01}, // read DG1, age verification
            TERMINAL_RIGHTS = {0, 0, 0, 0x19, 0x01};
    private static final long DAY = 24L * 3600 * 1000;

    static final AsymmetricCipherKeyPair CVCA_KEY = ecKey(DOMAIN), DV_KEY = ecKey(DOMAIN), TERMINAL_KEY = ecKey(DOMAIN);
    static final KeyPair TLS_KEY;
    static final java.security.cert.X509Certificate TLS_CERTIFICATE;
    static final byte[] CVCA, DV;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(3072, RANDOM);
            TLS_KEY = generator.generateKeyPair();
            X500Name name = new X500Name("CN=127.0.0.1");
            long now = System.currentTimeMillis();
            JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - DAY),
                    new Date(now + 30 * DAY), name, TLS_KEY.getPublic());
            builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[]{
                    new GeneralName(GeneralName.iPAddress, "127.0.0.1"), new GeneralName(GeneralName.dNSName, "localhost")}));
            TLS_CERTIFICATE = new org.bouncycastle.cert.jcajce.JcaX509CertificateConverter().getCertificate(
                    builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(TLS_KEY.getPrivate())));
            CVCA = cvc(CVCA_CHR, CVCA_CHR, CVCA_KEY, true, CVCA_RIGHTS, null, CVCA_KEY);
            DV = cvc(CVCA_CHR, DV_CHR, DV_KEY, false, DV_RIGHTS, null, CVCA_KEY);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private TestPki() {
    }

    static AsymmetricCipherKeyPair ecKey(ECDomainParameters domain) {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(domain, RANDOM));
        return generator.generateKeyPair();
    }

    static byte[] point(AsymmetricCipherKeyPair key) {
        return ((ECPublicKeyParameters) key.getPublic()).getQ().getEncoded(false);
    }

    /** The terminal certificate whose extension holds the SHA-256 hash of the certificate description. */
    static byte[] terminal(byte[] description) {
        return cvc(DV_CHR, TERMINAL_CHR, TERMINAL_KEY, false, TERMINAL_RIGHTS, sha256(description), DV_KEY);
    }

    /** Certificate description, plain text format, its commCertificates the hash of the TLS certificate. */
    static byte[] description(String subjectUrl) {
        try {
            byte[] tlsHash = sha256(TLS_CERTIFICATE.getEncoded());
            return new DERSequence(new ASN1Encodable[]{ID_DESCRIPTION.branch("1"),
                    new DERTaggedObject(true, 1, new DERUTF8String("Test CVCA issuer")),
                    new DERTaggedObject(true, 2, new DERPrintableString("https://127.0.0.1")),
                    new DERTaggedObject(true, 3, new DERUTF8String("Test eService")),
                    new DERTaggedObject(true, 4, new DERPrintableString(subjectUrl)),
                    new DERTaggedObject(true, 5, new DERUTF8String("Test eService, 127.0.0.1\nData are used for the test only.")),
                    new DERTaggedObject(true, 6, new DERPrintableString(subjectUrl + "/result")),
                    new DERTaggedObject(true, 7, new DERSet(new DEROctetString(tlsHash)))}).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CHAT data object 7F4C of an authentication terminal. */
    static DERTaggedObject chat(byte[] rights) {
        return app(0x4C, new DERSequence(new ASN1Encodable[]{ID_AT, app(0x13, new DEROctetString(rights))}));
    }

    static byte[] encoded(ASN1Encodable object) {
        try {
            return object.toASN1Primitive().getEncoded();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] cvc(String car, String chr, AsymmetricCipherKeyPair key, boolean domain, byte[] rights, byte[] descriptionHash,
                              AsymmetricCipherKeyPair signer) {
        long now = System.currentTimeMillis();
        byte[] q = point(key);
        ECDSAPublicKey publicKey = domain
                ? new ECDSAPublicKey(EACObjectIdentifiers.id_TA_ECDSA_SHA_256, CURVE.getCurve().getField().getCharacteristic(),
                CURVE.getCurve().getA().toBigInteger(), CURVE.getCurve().getB().toBigInteger(), CURVE.getG().getEncoded(false),
                CURVE.getN(), q, CURVE.getH().intValue())
                : new ECDSAPublicKey(EACObjectIdentifiers.id_TA_ECDSA_SHA_256, q);
        ASN1EncodableVector body = new ASN1EncodableVector();
        body.add(app(0x29, new DEROctetString(new byte[]{0})));
        body.add(app(0x02, new DEROctetString(car.getBytes(StandardCharsets.US_ASCII))));
        body.add(app(0x49, publicKey));
        body.add(app(0x20, new DEROctetString(chr.getBytes(StandardCharsets.US_ASCII))));
        body.add(chat(rights));
        body.add(app(0x25, new DEROctetString(new PackedDate(new Date(now - DAY)).getEncoding())));
        body.add(app(0x24, new DEROctetString(new PackedDate(new Date(now + 30 * DAY)).getEncoding())));
        if (descriptionHash != null) {
            body.add(app(0x05, new DERSequence(app(0x13, new DERSequence(new ASN1Encodable[]{ID_DESCRIPTION,
                    new DERTaggedObject(false, 0, new DEROctetString(descriptionHash))})))));
        }
        DERTaggedObject certificateBody = app(0x4E, new DERSequence(body));
        byte[] signature = sign((ECPrivateKeyParameters) signer.getPrivate(), encoded(certificateBody));
        return encoded(app(0x21, new DERSequence(new ASN1Encodable[]{certificateBody, app(0x37, new DEROctetString(signature))})));
    }

    static DERTaggedObject app(int tag, ASN1Encodable object) {
        return new DERTaggedObject(false, BERTags.APPLICATION, tag, object);
    }

    /** ECDSA with SHA-256, plain signature r || s. */
    static byte[] sign(ECPrivateKeyParameters key, byte[] data) {
        ECDSASigner signer = new ECDSASigner();
        signer.init(true, new ParametersWithRandom(key, RANDOM));
        BigInteger[] rs = signer.generateSignature(sha256(data));
        int size = (key.getParameters().getN().bitLength() + 7) / 8;
        return Arrays.concatenate(BigIntegers.asUnsignedByteArray(size, rs[0]), BigIntegers.asUnsignedByteArray(size, rs[1]));
    }

    static byte[] sha256(byte[] data) {
        SHA256Digest digest = new SHA256Digest();
        digest.update(data, 0, data.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }
}
