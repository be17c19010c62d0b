package de.zalvenex.eid.core.api.callbacks;

import de.zalvenex.eid.core.support.Optional;

import java.util.Date;

/**
 * The service provider's certificate description (BSI TR-03110-4) with the validity of its
 * terminal certificate. Getters return null for what the description does not carry.
 */
public interface CertificateDescription {
  String getIssuerName();

  String getIssuerUrl();

  String getSubjectName();

  String getSubjectUrl();

  String getTermsOfUsage();

  Optional<String> getTransactionInfo();

  Date getEffectiveDate();

  Date getExpirationDate();
}
