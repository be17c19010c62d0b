/*
 * Maps one value to another; Optional.map applies it only to a present value.
 */
package de.zalvenex.eid.core.support;

public interface Function<A, B> {
  B apply(A a);
}
