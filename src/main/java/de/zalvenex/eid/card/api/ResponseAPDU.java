// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public interface ResponseAPDU { de.zalvenex.eid.core.support.Optional<byte[]> getData(); int getSW(); }
