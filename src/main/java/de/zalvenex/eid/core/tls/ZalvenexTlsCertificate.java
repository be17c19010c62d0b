// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.tls;
public class ZalvenexTlsCertificate extends org.bouncycastle.tls.crypto.impl.bc.BcTlsCertificate { public ZalvenexTlsCertificate(org.bouncycastle.tls.crypto.impl.bc.BcTlsCrypto c, org.bouncycastle.asn1.x509.Certificate cert){super(c,cert);} }
