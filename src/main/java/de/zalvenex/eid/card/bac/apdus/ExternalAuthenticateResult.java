// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.bac.apdus;
public interface ExternalAuthenticateResult { de.zalvenex.eid.card.api.ByteArray eICC(); de.zalvenex.eid.card.api.ByteArray mICC(); }
