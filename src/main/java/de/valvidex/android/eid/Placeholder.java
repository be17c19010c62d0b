/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package de.valvidex.android.eid;

public final class Placeholder {
}
