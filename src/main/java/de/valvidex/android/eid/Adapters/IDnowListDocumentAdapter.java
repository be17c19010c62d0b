package de.valvidex.android.eid.Adapters;

/**
 * The adapter of the eID documents list. Fragment_Documents only holds a field of this type; the
 * ID-card issues that fill the list bring its members.
 */
public class IDnowListDocumentAdapter {
}
