// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public enum Case { NO_DATA, RECEIVING_DATA, SENDING_DATA, SENDING_AND_RECEIVING_DATA }
