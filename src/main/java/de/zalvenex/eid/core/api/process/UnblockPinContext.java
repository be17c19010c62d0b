// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
public interface UnblockPinContext extends PasswordContext<de.zalvenex.eid.core.api.passwords.PinUnblockingKey, de.zalvenex.eid.core.api.callbacks.ResultCallback> { de.zalvenex.eid.core.api.callbacks.UnblockCallback unblockCallback(); }
