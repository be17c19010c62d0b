// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public final class ImmutableByteArray implements ByteArray { private final byte[] b; private ImmutableByteArray(byte[] b){this.b=b.clone();} public byte[] getBytes(){return b.clone();} public static ImmutableByteArray of(byte[] b){return new ImmutableByteArray(b);} }
