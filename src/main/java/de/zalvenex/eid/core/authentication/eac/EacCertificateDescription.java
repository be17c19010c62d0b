/*
 * Decodes a DER certificate description in the constructor and holds its fields for the user
 * callbacks. The sequence starts with the terms-of-usage format OID. Explicitly tagged entries
 * follow: tags 1 to 7 fill the issuer, subject, terms, redirect and TLS certificate hash fields,
 * and unknown tags are ignored. Issuer name, subject name and terms of usage are required.
 * Transaction info and validity dates stay null until with is called with the data from EAC1,
 * which fills them in on this same instance.
 */
package de.zalvenex.eid.core.authentication.eac;

import de.zalvenex.eid.core.api.callbacks.CertificateDescription;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1TaggedObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The certificate description of EAC1 (BSI TR-03110-4 2.2.6): issuer and subject name and URL,
 * terms of usage (plain text format only), redirect URL and the hashes of the eService's TLS
 * certificates; with the transaction info of EAC1 and the terminal certificate's dates.
 */
public final class EacCertificateDescription implements CertificateDescription {

  /**
   * The only format OID under which terms of usage are accepted; any other type makes the
   * constructor fail as soon as tag 5 is met.
   */
  public static final ASN1ObjectIdentifier PLAIN_FORMAT = new ASN1ObjectIdentifier("0.4.0.127.0.7.3.1.3.1.1");

  private final byte[] encoded;
  private String issuerName;
  private String issuerUrl;
  private String subjectName;
  private String subjectUrl;
  private String termsOfUsage;
  private String redirectUrl;
  private final List<byte[]> commCertificates = new ArrayList<>();
  private String transactionInfo;
  private Date effectiveDate;
  private Date expirationDate;

  public EacCertificateDescription(final byte[] encoded) throws IOException {
    // A copy is stored, so later changes to the caller's array do not alter getEncoded.
    this.encoded = encoded.clone();
    try {
      final ASN1Sequence sequence = ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(encoded));
      // Element 0 is the format OID, so the tagged entries start at index 1.
      final ASN1ObjectIdentifier type = ASN1ObjectIdentifier.getInstance(sequence.getObjectAt(0));
      for (int i = 1; i < sequence.size(); i++) {
        final ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(sequence.getObjectAt(i));
        final ASN1Encodable base = tagged.getExplicitBaseObject();
        switch (tagged.getTagNo()) {
          case 1: issuerName = string(base); break;
          case 2: issuerUrl = string(base); break;
          case 3: subjectName = string(base); break;
          case 4: subjectUrl = string(base); break;
          case 5:
            // The format is checked only when tag 5 appears, but since terms of usage are
            // required, every accepted description has passed this check.
            if (!PLAIN_FORMAT.equals(type)) {
              throw new IOException("Unsupported terms of usage format " + type);
            }
            termsOfUsage = string(base);
            break;
          case 6: redirectUrl = string(base); break;
          case 7:
            // Each set member must be an octet string. The hashes are appended, so a repeated tag
            // 7 adds to the list, while a repeated string tag overwrites the earlier value.
            for (final ASN1Encodable hash : ASN1Set.getInstance(base)) {
              commCertificates.add(ASN1OctetString.getInstance(hash).getOctets());
            }
            break;
          default: break;
        }
      }
    } catch (final IllegalArgumentException | ClassCastException | IllegalStateException e) {
      throw new IOException("Invalid certificate description", e);
    }
    if (issuerName == null || subjectName == null || termsOfUsage == null) {
      throw new IOException("Certificate description without issuer, subject or terms of usage");
    }
  }

  private static String string(final ASN1Encodable value) {
    return ((ASN1String) value).getString();
  }

  public byte[] getEncoded() {
    return encoded.clone();
  }

  @Override
  public String getIssuerName() {
    return issuerName;
  }

  @Override
  public String getIssuerUrl() {
    return issuerUrl;
  }

  @Override
  public String getSubjectName() {
    return subjectName;
  }

  @Override
  public String getSubjectUrl() {
    return subjectUrl;
  }

  @Override
  public String getTermsOfUsage() {
    return termsOfUsage;
  }

  public String getRedirectUrl() {
    return redirectUrl;
  }

  public List<byte[]> getCommCertificates() {
    // A read-only view of the internal list; callers cannot change it through the returned list.
    return Collections.unmodifiableList(commCertificates);
  }

  @Override
  public Optional<String> getTransactionInfo() {
    return Optional.ofNullable(transactionInfo);
  }

  @Override
  public Date getEffectiveDate() {
    return effectiveDate;
  }

  @Override
  public Date getExpirationDate() {
    return expirationDate;
  }

  /** Adds what EAC1 says beside the description: transaction info and the terminal certificate's validity. */
  public EacCertificateDescription with(final String transactionInfo, final CvCertificate terminal) {
    this.transactionInfo = transactionInfo;
    effectiveDate = terminal.getEffectiveDate();
    expirationDate = terminal.getExpirationDate();
    return this;
  }

  @Override
  public String toString() {
    return "CertificateDescription{issuer=" + issuerName + ", subject=" + subjectName + ", subjectUrl=" + subjectUrl + "}";
  }
}
