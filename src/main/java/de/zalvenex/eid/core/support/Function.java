// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.support;
public interface Function<A, B> { B apply(A a); }
