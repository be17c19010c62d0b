package de.valvidex.android.eid.Adapters;

/**
 * The adapter of the eID documents list. Fragment_Documents only holds a field of this type.
 */
public class IDnowListDocumentAdapter {
}
