package de.zalvenex.eid.core.authentication;

import de.zalvenex.eid.card.api.ByteArray;
import org.bouncycastle.crypto.Digest;

import java.net.URL;
import java.util.List;

/**
 * What the certificate description of EAC1 adds for the refresh address check: the subject URL,
 * the hashes of the eService's TLS certificates (commCertificates) and the digest they were made
 * with.
 */
public interface AdditionalEACInfo {

  @interface Nullable {}

  @Nullable
  URL getSubjectURL();

  @Nullable
  List<ByteArray> getCertificateHashes();

  Digest getDigest();
}
