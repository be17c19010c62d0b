/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package de.zalvenex.eid.core.authentication;

public final class UnusedMarkerB {
}
