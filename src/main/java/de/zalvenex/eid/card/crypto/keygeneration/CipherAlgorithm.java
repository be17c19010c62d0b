// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.crypto.keygeneration;
public enum CipherAlgorithm { DESede, AES128, AES192, AES256 }
