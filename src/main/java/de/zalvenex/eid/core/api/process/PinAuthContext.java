// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
public interface PinAuthContext extends AuthContext, PasswordContext<de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber, de.zalvenex.eid.core.api.callbacks.ResultCallback> {}
