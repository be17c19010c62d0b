// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.pace;
public enum SecretState { ACTIVE, RETRY_2, SUSPENDED, BLOCKED, DEACTIVATED }
