// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.crypto.keygeneration;
public final class KeyPairGenerator { public org.bouncycastle.crypto.AsymmetricCipherKeyPair generateKeyPair(org.bouncycastle.crypto.params.AsymmetricKeyParameter p, java.security.SecureRandom r){return null;} }
