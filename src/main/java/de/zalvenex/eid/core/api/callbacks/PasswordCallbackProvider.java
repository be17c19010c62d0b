/*
 * Exposes a context's password callback as its specific type C.
 */
package de.zalvenex.eid.core.api.callbacks;

public interface PasswordCallbackProvider<C> {
  C passwordCallback();
}
