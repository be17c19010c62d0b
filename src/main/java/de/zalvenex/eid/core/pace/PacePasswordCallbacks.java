// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.pace;
public interface PacePasswordCallbacks<P> { P password() throws de.zalvenex.eid.core.StopException, de.zalvenex.eid.core.callback.CallbackException; P wrongPassword(de.zalvenex.eid.core.api.callbacks.PasswordCallback.TriesLeft t) throws de.zalvenex.eid.core.StopException, de.zalvenex.eid.core.callback.CallbackException; }
