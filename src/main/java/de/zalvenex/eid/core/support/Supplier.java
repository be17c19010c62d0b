/*
 * A no-argument source of a value; Optional.orElseGet calls it only when empty.
 */
package de.zalvenex.eid.core.support;

public interface Supplier<T> {
  T get();
}
