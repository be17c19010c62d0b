// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.crypto.keygeneration;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
public final class SMKeyGenerator3DES implements SMKeyGenerator { public SMKeyGenerator3DES(de.zalvenex.eid.card.api.ByteArray seed){} public SMKeyGenerator3DES(AsymmetricKeyParameter priv, AsymmetricKeyParameter pub){} public de.zalvenex.eid.card.sm.SMKeys generate(){return null;} }
