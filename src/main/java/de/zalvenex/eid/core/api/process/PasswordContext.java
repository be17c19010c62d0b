// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
public interface PasswordContext<P extends de.zalvenex.eid.core.api.passwords.Password, R extends de.zalvenex.eid.core.api.callbacks.ResultCallback> extends BaseContext<R>, de.zalvenex.eid.core.api.callbacks.PasswordCallbackProvider<de.zalvenex.eid.core.api.callbacks.PasswordCallback<P>> {}
