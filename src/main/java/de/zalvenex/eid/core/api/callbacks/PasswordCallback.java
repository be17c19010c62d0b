// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.callbacks;
import de.zalvenex.eid.core.support.Consumer;
public interface PasswordCallback<P extends de.zalvenex.eid.core.api.passwords.Password> { enum TriesLeft { UNLIMITED, THREE, TWO, ONE } void onPasswordRequired(Consumer<P> c); void onWrongPassword(TriesLeft t, Consumer<P> c); }
