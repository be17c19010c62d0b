// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.authentication;
public interface TCTokenContext { de.zalvenex.eid.core.support.Optional<de.zalvenex.eid.core.authentication.tctoken.TCToken> getTCToken(); java.util.List<org.bouncycastle.tls.crypto.TlsCertificate> getCertificates(); de.zalvenex.eid.core.support.Optional<de.zalvenex.eid.core.tls.EserviceConnection> getEserviceConnection(); }
