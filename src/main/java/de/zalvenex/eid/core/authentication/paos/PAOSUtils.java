// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.authentication.paos;
public final class PAOSUtils { public static de.zalvenex.eid.card.api.ByteArray hash(org.bouncycastle.crypto.Digest d, org.bouncycastle.tls.crypto.TlsCertificate c) throws java.io.IOException {return null;} }
