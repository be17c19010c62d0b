/*
 * A callback that takes a value and returns nothing; Optional.ifPresent calls it.
 */
package de.zalvenex.eid.core.support;

public interface Consumer<T> {
  void accept(T t);
}
