// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.authentication;
public abstract class UnvalidatedTCTokenContext { public abstract de.zalvenex.eid.core.authentication.tctoken.UnvalidatedTCToken getUnvalidatedTCToken(); public abstract java.util.List<org.bouncycastle.tls.crypto.TlsCertificate> getCertificates(); public abstract de.zalvenex.eid.core.tls.EserviceConnection getEserviceConnection(); }
