// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.asn1.pace;
public enum UserSecretType { MRZ, CAN, PIN, PUK }
