/*
 * Empty final class that declares no fields, constructors or methods.
 */
package de.valvidex.sdk.Activities.instantsign;

public final class InstantSignPlaceholder {
}
