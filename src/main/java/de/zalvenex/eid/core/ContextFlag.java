/*
 * Empty final class declaring no fields, constructors or methods.
 */
package de.zalvenex.eid.core;

public final class ContextFlag {
}
