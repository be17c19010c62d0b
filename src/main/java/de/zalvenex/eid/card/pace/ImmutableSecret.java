// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.pace;
public final class ImmutableSecret implements Secret { public byte[] getBytes(){return null;} public static ImmutableSecret of(byte[] b){return new ImmutableSecret();} }
