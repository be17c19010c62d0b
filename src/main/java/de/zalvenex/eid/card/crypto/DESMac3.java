// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.crypto;
import de.zalvenex.eid.card.api.ByteArray;
public final class DESMac3 { public DESMac3(ByteArray k){} public ByteArray generate(ByteArray b){return null;} }
