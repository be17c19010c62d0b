// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
public interface ChangePasswordContext<P extends de.zalvenex.eid.core.api.passwords.ChangeablePassword> extends PasswordContext<P, de.zalvenex.eid.core.api.callbacks.ResultCallback> { de.zalvenex.eid.core.api.callbacks.NewPinCallback newPinCallback(); }
