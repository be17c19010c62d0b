package de.valvidex.sdk.models;

/**
 * A model that a screen loads or changes and hands to its callback.
 */
public interface DataModel {
}
