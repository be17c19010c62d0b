// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.crypto.keygeneration;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
public final class SMKeyGeneratorAES implements SMKeyGenerator { public SMKeyGeneratorAES(AsymmetricKeyParameter priv, AsymmetricKeyParameter pub, CipherAlgorithm a){} public de.zalvenex.eid.card.sm.SMKeys generate(){return null;} }
