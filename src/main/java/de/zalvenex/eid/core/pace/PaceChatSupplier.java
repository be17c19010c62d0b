// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.pace;
public interface PaceChatSupplier { de.zalvenex.eid.core.support.Optional<Object> chat(); }
