/*
 * Like Supplier, except that get may throw the checked exception type E.
 */
package de.zalvenex.eid.core.support;

public interface ThrowingSupplier<T, E extends Exception> {
  T get() throws E;
}
