// Stand-in for the passport's issuing PKI (stubs/passport, README): CSCA, CSCA master list, CRL and a document signer that signs EF.SOD.
package de.oblelix.stubs;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.icao.CscaMasterList;
import org.bouncycastle.asn1.icao.DataGroupHash;
import org.bouncycastle.asn1.icao.ICAOObjectIdentifiers;
import org.bouncycastle.asn1.icao.LDSSecurityObject;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/** Made at start-up: a self-signed CSCA, a document signer under it with the ICAO 9303-12 profile, a CRL and the master list. */
public final class PassportPki {
  private static final BouncyCastleProvider BC = new BouncyCastleProvider();
  private static final long DAY = 86_400_000L;
  private static final X500Name CSCA = new X500Name("C=UT,O=Utopia,CN=Test CSCA");
  private static final X500Name DS = new X500Name("C=UT,O=Utopia,CN=Test Document Signer");
  private static final X500Name PLACE = new X500Name("C=UT,L=Zenith");

  /**
   * Each instance draws new brainpoolP256r1 key pairs for the CSCA and the document signer, unlike
   * a real CSCA, whose key stays the same across the documents it covers; so a master list, CRL or
   * EF.SOD made by one instance verifies only against that same instance's certificates.
   */
  private final KeyPair cscaKeys = ecKeys();
  private final KeyPair dsKeys = ecKeys();
  private final X509CertificateHolder cscaCert;
  private final X509CertificateHolder dsCert;

  public PassportPki() {
    try {
      final Date now = new Date();
      final SubjectPublicKeyInfo cscaKey = SubjectPublicKeyInfo.getInstance(cscaKeys.getPublic().getEncoded());
      // Serial numbers are fixed in every instance: 1 for the CSCA and 2 for the document signer.
      // Certificates from two instances therefore share issuer name and serial even though their
      // keys differ, whereas a real CSCA gives each certificate it issues a serial of its own.
      cscaCert = new X509v3CertificateBuilder(CSCA, BigInteger.ONE, new Date(now.getTime() - DAY), new Date(now.getTime() + 3650 * DAY), CSCA, cscaKey)
          .addExtension(Extension.basicConstraints, true, new BasicConstraints(0))
          .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign))
          .addExtension(Extension.subjectKeyIdentifier, false, new SubjectKeyIdentifier(keyId(cscaKey)))
          .build(signer());
      final GeneralNames place = new GeneralNames(new GeneralName[] {new GeneralName(PLACE), new GeneralName(GeneralName.rfc822Name, "pki@utopia.example")});
      final ASN1EncodableVector period = new ASN1EncodableVector();
      period.add(new DERTaggedObject(false, 0, new DERGeneralizedTime(new Date(now.getTime() - DAY))));
      period.add(new DERTaggedObject(false, 1, new DERGeneralizedTime(new Date(now.getTime() + 90 * DAY))));
      final DistributionPoint crlPoint = new DistributionPoint(new DistributionPointName(
          new GeneralNames(new GeneralName(GeneralName.uniformResourceIdentifier, "http://localhost/csca.crl"))), null, null);
      dsCert = new X509v3CertificateBuilder(CSCA, BigInteger.valueOf(2), new Date(now.getTime() - DAY), new Date(now.getTime() + 3650 * DAY), DS,
          SubjectPublicKeyInfo.getInstance(dsKeys.getPublic().getEncoded()))
          .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature))
          .addExtension(Extension.authorityKeyIdentifier, false, new AuthorityKeyIdentifier(keyId(cscaKey)))
          .addExtension(Extension.privateKeyUsagePeriod, false, new DERSequence(period))
          .addExtension(Extension.subjectAlternativeName, false, place)
          .addExtension(Extension.issuerAlternativeName, false, place)
          .addExtension(Extension.cRLDistributionPoints, false, new CRLDistPoint(new DistributionPoint[] {crlPoint}))
          .addExtension(new ASN1ObjectIdentifier("2.23.136.1.1.6.2"), false,
              new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {new ASN1Integer(0), new DERSet(new DERPrintableString("P"))}))
          .build(signer());
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** The CSCA master list: CMS signed data over a CscaMasterList, as ICAO distributes it. */
  public byte[] masterList() {
    return sign(ICAOObjectIdentifiers.id_icao_cscaMasterList,
        encoded(new CscaMasterList(new Certificate[] {cscaCert.toASN1Structure()})), cscaKeys, cscaCert);
  }

  /** A CRL of the CSCA; it revokes another document signer, not this one. */
  public byte[] crl() {
    try {
      final Date now = new Date();
      return new X509v2CRLBuilder(CSCA, new Date(now.getTime() - DAY)).setNextUpdate(new Date(now.getTime() + 30 * DAY))
          .addCRLEntry(BigInteger.valueOf(99), new Date(now.getTime() - DAY), 0).build(signer()).getEncoded();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** EF.SOD's CMS content: the SHA-256 hashes of the data groups (whole TLVs) signed by the document signer. */
  byte[] securityObject(final Map<Integer, byte[]> dataGroups) {
    try {
      final DataGroupHash[] hashes = new DataGroupHash[dataGroups.size()];
      int i = 0;
      for (final Map.Entry<Integer, byte[]> dg : dataGroups.entrySet()) {
        hashes[i++] = new DataGroupHash(dg.getKey(), new org.bouncycastle.asn1.DEROctetString(
            MessageDigest.getInstance("SHA-256").digest(dg.getValue())));
      }
      return sign(ICAOObjectIdentifiers.id_icao_ldsSecurityObject,
          encoded(new LDSSecurityObject(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256), hashes)), dsKeys, dsCert);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private ContentSigner signer() throws Exception {
    return new JcaContentSignerBuilder("SHA256withECDSA").setProvider(BC).build(cscaKeys.getPrivate());
  }

  private static byte[] sign(final ASN1ObjectIdentifier type, final byte[] content, final KeyPair keys, final X509CertificateHolder cert) {
    try {
      final CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
      generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().setProvider(BC).build())
          .build(new JcaContentSignerBuilder("SHA256withECDSA").setProvider(BC).build(keys.getPrivate()), cert));
      generator.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
      return generator.generate(new CMSProcessableByteArray(type, content), true).toASN1Structure().getEncoded("DER");
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static byte[] encoded(final org.bouncycastle.asn1.ASN1Object o) {
    try {
      return o.getEncoded("DER");
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** SHA-1 over the key's bit string, the key identifier that PA matches the CSCA by. */
  private static byte[] keyId(final SubjectPublicKeyInfo key) {
    final byte[] bits = key.getPublicKeyData().getBytes();
    final SHA1Digest sha1 = new SHA1Digest();
    sha1.update(bits, 0, bits.length);
    final byte[] out = new byte[20];
    sha1.doFinal(out, 0);
    return out;
  }

  private static KeyPair ecKeys() {
    try {
      final KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BC);
      generator.initialize(new ECGenParameterSpec("brainpoolP256r1"));
      return generator.generateKeyPair();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
