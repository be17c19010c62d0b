/*
 * Handles the server's EAC1 input and later answers it. process parses the CV certificates into
 * the shared context and takes the chain end as the terminal certificate. It checks the
 * certificate description's hash against that certificate's extension, and each TLS certificate
 * from the TC token fetch against the description's hashes. It then stores additionalEACInfo, the
 * bounded CHAT and the auxiliary data. respond runs after PACE has set paceResult, sends
 * EAC1OutputType and leaves the server's EAC2 input as the next message. ageVerificationDate reads
 * a date from the stored auxiliary data.
 */
package de.zalvenex.eid.core.authentication.paos.steps;

import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.core.api.chat.CHAT;
import de.zalvenex.eid.core.authentication.ImmutableAdditionalEACInfo;
import de.zalvenex.eid.core.authentication.eac.CvCertificate;
import de.zalvenex.eid.core.authentication.eac.EacCertificateDescription;
import de.zalvenex.eid.core.authentication.eac.Tlv;
import de.zalvenex.eid.core.authentication.paos.PAOSException;
import de.zalvenex.eid.core.authentication.paos.PAOSMessages;
import de.zalvenex.eid.core.authentication.paos.PAOSUtils;
import de.zalvenex.eid.core.http.URLUtils;
import de.zalvenex.eid.core.pace.PaceExecutionResult;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.tls.crypto.TlsCertificate;
import org.bouncycastle.util.encoders.Hex;
import org.w3c.dom.Element;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * DIDAuthenticate with EAC1InputType (BSI TR-03112-7 3.6.4.1, TR-03124-1 2.6): the certificates,
 * the certificate description (its hash must be the terminal certificate's id-description
 * extension, and every TLS certificate of the TC token fetch must be in its commCertificates),
 * the CHATs bounded by the terminal certificate's, and the auxiliary data. respond() sends
 * EAC1OutputType after PACE.
 */
public class EAC1Step {

  /**
   * Object identifier that ageVerificationDate looks for in each auxiliary data template.
   */
  private static final ASN1ObjectIdentifier ID_DATE_OF_BIRTH = new ASN1ObjectIdentifier("0.4.0.127.0.7.3.1.4.1");

  public void process(final PAOSContext context, final List<TlsCertificate> tcTokenCertificates) throws PAOSException {
    final Element data = PAOSMessages.protocolData(context.message, "EAC1InputType");
    try {
      // Certificates are appended to the shared list, which TerminalAuthenticationStep later
      // extends with the EAC2 certificates.
      for (final Element certificate : PAOSUtils.children(data, "Certificate")) {
        context.certificates.add(CvCertificate.fromHex(certificate.getTextContent()));
      }
      final CvCertificate terminal = terminal(context.certificates);
      final byte[] description = PAOSMessages.hex(data, "CertificateDescription");
      // The hash check below needs both the terminal certificate and the description, so either
      // one being absent ends the step.
      if (terminal == null || description == null) {
        throw new PAOSException("EAC1 without terminal certificate or certificate description", PAOSMessages.MINOR_INTERNAL_ERROR);
      }
      // The description is parsed before its hash is checked, so malformed description bytes fail
      // as invalid input rather than as a mismatch.
      context.certificateDescription = new EacCertificateDescription(description).with(PAOSUtils.text(data, "TransactionInfo"), terminal);
      final byte[] descriptionHash = terminal.getExtension(CvCertificate.ID_DESCRIPTION);
      // The raw description bytes are hashed with the terminal certificate's digest; a certificate
      // without the id-description extension fails the same way as a wrong hash.
      if (descriptionHash == null || !Arrays.equals(descriptionHash, PAOSUtils.hash(terminal.getDigest(), description))) {
        throw new PAOSException("Certificate description does not match the terminal certificate", PAOSMessages.MINOR_SECURITY_CONDITION_NOT_SATISFIED);
      }
      final List<byte[]> commCertificates = context.certificateDescription.getCommCertificates();
      // byte[] equals compares identity in Java, so the hashes are wrapped before the contains
      // check below.
      final List<ImmutableByteArray> hashes = new ArrayList<>();
      for (final byte[] hash : commCertificates) {
        hashes.add(ImmutableByteArray.of(hash));
      }
      // Each certificate the TC token fetch presented must hash, under the terminal's digest, to
      // one of the commCertificates; an empty list passes with no check.
      for (final TlsCertificate certificate : tcTokenCertificates) {
        if (!hashes.contains(PAOSUtils.hash(terminal.getDigest(), certificate))) {
          throw new PAOSException("TLS certificate of the TC token fetch is not in the certificate description", PAOSMessages.MINOR_SECURITY_CONDITION_NOT_SATISFIED);
        }
      }
      final Digest digest = terminal.getDigest();
      // A subject URL that URLUtils cannot turn into a URL is stored as null instead of failing
      // the step.
      context.additionalEACInfo = ImmutableAdditionalEACInfo.builder()
          .subjectURL(URLUtils.toURL(context.certificateDescription.getSubjectUrl()).orElse(null))
          .addAllCertificateHashes(hashes)
          .digest(digest)
          .build();
      context.chat = chat(PAOSUtils.text(data, "RequiredCHAT"), PAOSUtils.text(data, "OptionalCHAT"), terminal);
      context.auxiliaryData = PAOSMessages.hex(data, "AuthenticatedAuxiliaryData");
    } catch (final IOException | IllegalArgumentException | IllegalStateException e) {
      throw new PAOSException("Invalid EAC1 input: " + e.getMessage(), PAOSMessages.MINOR_INTERNAL_ERROR, e);
    }
  }

  /** The certificate no other certificate names as its authority: the end of the chain. */
  static CvCertificate terminal(final List<CvCertificate> certificates) {
    // With CVCA, DV and terminal certificates, the DV's CAR is the CVCA's CHR and the terminal's
    // CAR is the DV's CHR, so only the terminal is named by no other and is returned. Among
    // several unnamed certificates the first in list order wins; an empty list or a cycle gives
    // null.
    for (final CvCertificate candidate : certificates) {
      boolean issuer = false;
      for (final CvCertificate other : certificates) {
        // The identity test leaves out the candidate itself, so a certificate whose CAR equals its
        // own CHR does not count as issuing.
        issuer |= other != candidate && Arrays.equals(candidate.getChr(), other.getCar());
      }
      if (!issuer) {
        return candidate;
      }
    }
    return null;
  }

  /**
   * Cuts the requested rights down to the terminal certificate's CHAT. Example: the terminal
   * allows A and B, RequiredCHAT names A and C, OptionalCHAT is absent: required becomes A and
   * optional stays empty. With neither text given, every right the terminal allows becomes
   * required.
   */
  private static CHAT chat(final String required, final String optional, final CvCertificate terminal) throws IOException {
    if (terminal.getChat() == null) {
      throw new IOException("Terminal certificate without CHAT");
    }
    final Set<CHAT.AccessRight> allowed = CHAT.decode(terminal.getChat());
    final Set<CHAT.AccessRight> requiredRights = EnumSet.noneOf(CHAT.AccessRight.class);
    final Set<CHAT.AccessRight> optionalRights = EnumSet.noneOf(CHAT.AccessRight.class);
    if (required == null && optional == null) {
      requiredRights.addAll(allowed);
    }
    if (required != null) {
      requiredRights.addAll(CHAT.decode(Hex.decode(required)));
    }
    if (optional != null) {
      optionalRights.addAll(CHAT.decode(Hex.decode(optional)));
    }
    requiredRights.retainAll(allowed);
    optionalRights.retainAll(allowed);
    return new CHAT(requiredRights, optionalRights);
  }

  /** The date of birth the age verification compares with (AuthenticatedAuxiliaryData, YYYYMMDD), if asked for. */
  public static Optional<Date> ageVerificationDate(final PAOSContext context) {
    // Without auxiliary data there is nothing to compare, so no date.
    if (context.auxiliaryData == null) {
      return Optional.empty();
    }
    try {
      // The outer TLV wraps a list of templates, each needing a 0x06 child holding the OID and a
      // 0x53 child holding the date text; the first template whose OID matches is used.
      for (final Tlv template : Tlv.parseAll(Tlv.parse(context.auxiliaryData).getValue())) {
        final Tlv oid = template.child(0x06);
        final Tlv value = template.child(0x53);
        if (oid != null && value != null && ID_DATE_OF_BIRTH.equals(CvCertificate.oid(oid))) {
          final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
          // Non-lenient parsing rejects a month 13 or a day 32 instead of rolling it into the next
          // month or year.
          format.setLenient(false);
          return Optional.of(format.parse(new String(value.getValue(), StandardCharsets.US_ASCII)));
        }
      }
    } catch (final IOException | ParseException e) {
      // Malformed TLV data or an unparsable date gives empty, the same as no matching template.
      return Optional.empty();
    }
    return Optional.empty();
  }

  /** EAC1OutputType after PACE: CHAT used, CAR(s) of the card, EF.CardAccess, ID_PICC; waits for EAC2InputType. */
  public void respond(final PAOSContext context) throws PAOSException {
    final PaceExecutionResult pace = context.paceResult;
    final List<String[]> output = new ArrayList<>();
    // The CHAT element is sent only when PACE reports one.
    if (pace.getChat().isPresent()) {
      output.add(new String[] {"CertificateHolderAuthorizationTemplate", Hex.toHexString(pace.getChat().get().getBytes())});
    }
    for (final de.zalvenex.eid.card.api.ByteArray car : pace.getCARs()) {
      // Each CAR goes out as text, its bytes read one for one as ISO 8859-1.
      output.add(new String[] {"CertificationAuthorityReference", new String(car.getBytes(), StandardCharsets.ISO_8859_1)});
    }
    output.add(new String[] {"EFCardAccess", Hex.toHexString(pace.getEfCardAccess().getBytes())});
    output.add(new String[] {"IDPICC", Hex.toHexString(pace.getIdPICC().getBytes())});
    context.send(PAOSMessages.didAuthenticateResponse("EAC1OutputType", output, null));
    // Called only to check that the reply carries EAC2InputType; the message itself stays in the
    // context for TerminalAuthenticationStep.
    PAOSMessages.protocolData(context.message, "EAC2InputType");
    // Set after send, which clears it, so a failure from here on is answered with an
    // EAC2OutputType error.
    context.pendingResponse = "EAC2OutputType";
  }
}
