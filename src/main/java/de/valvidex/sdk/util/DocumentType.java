package de.valvidex.sdk.util;

/**
 * The kinds of identity document.
 */
public enum DocumentType {
    ID_CARD,
    PASSPORT;

    /**
     * The side of a document that a capture step is for.
     */
    public enum DocumentPart {
        FRONT,
        BACK
    }
}
