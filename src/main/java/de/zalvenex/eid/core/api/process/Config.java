// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
import de.zalvenex.eid.core.support.Optional;
public interface Config { long getCallbackTimeoutMs(); int getConnectionTimeoutMS(); int getConnectionRetries(); long getConnectionRetryIntervalMs(); Optional<de.zalvenex.eid.card.api.CardConnectionVerifier> getCardConnectionVerifier(); Optional<SecurityConfig> getSecurityConfig(); }
