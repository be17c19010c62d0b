// Stand-in's view of a contactless chip for the tests: what NfcCard and ShadowChipIsoDep ask of the chip they present (the ID card's IdCard, the passport's PassportChip).
package de.oblelix.stubs.eidcard;

/** A chip in the field: answers raw command APDUs with raw response APDUs. */
public interface Chip {

    /** Power-on (a connect of the tag): a new session with nothing selected or authenticated. */
    void reset();

    /** One command APDU in, its response APDU (data and status word) out. */
    byte[] transceive(byte[] command);
}
