// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.crypto;
import de.zalvenex.eid.card.api.ByteArray;
public final class DESCBCCipher { public void init(ByteArray k){} public ByteArray encrypt(ByteArray b){return null;} public ByteArray decrypt(ByteArray b){return null;} }
