// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.authentication;
public interface AdditionalEACInfo { @interface Nullable {} java.net.URL getSubjectURL(); java.util.List<de.zalvenex.eid.card.api.ByteArray> getCertificateHashes(); org.bouncycastle.crypto.Digest getDigest(); }
