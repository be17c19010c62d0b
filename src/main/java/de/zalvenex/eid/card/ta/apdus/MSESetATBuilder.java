/*
 * Builds MSE:Set AT for terminal authentication from four settings: the protocol OID, the
 * certificate holder reference, the compressed ephemeral key and optional auxiliary data. build
 * needs the first three to be set first, while the auxiliary data defaults to empty. The data
 * field is three TLVs plus the raw auxiliary bytes, which TACommands joins and wraps.
 */
package de.zalvenex.eid.card.ta.apdus;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.core.authentication.eac.Tlv;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * MSE:Set AT for terminal authentication {@code 00 22 81 A4 80 <TA OID> 83 <CHR> 91 <comp(ePK_PCD)> [67 <aux data>]};
 * the auxiliary data is the complete 67 TLV as the server sends it.
 */
public final class MSESetATBuilder {

  private ASN1ObjectIdentifier protocol;
  private ByteArray chr;
  private ByteArray compressedEphemeralKey;
  /**
   * Starts out empty so that a caller who never sets auxiliary data gets a command without the 67
   * object.
   */
  private Optional<ByteArray> auxiliaryData = Optional.empty();

  public MSESetATBuilder protocol(final ASN1ObjectIdentifier protocol) {
    this.protocol = protocol;
    return this;
  }

  public MSESetATBuilder certificateHolderReference(final ByteArray chr) {
    this.chr = chr;
    return this;
  }

  public MSESetATBuilder compressedEphemeralPublicKey(final ByteArray key) {
    this.compressedEphemeralKey = key;
    return this;
  }

  public MSESetATBuilder auxiliaryData(final Optional<ByteArray> auxiliaryData) {
    this.auxiliaryData = auxiliaryData;
    return this;
  }

  public CommandAPDU<Void> build() {
    final byte[] oid;
    try {
      // getEncoded yields the full DER object identifier with its tag and length; parsing keeps
      // only the content bytes, which are then re-tagged as 80.
      oid = Tlv.parse(protocol.getEncoded()).getValue();
    } catch (final java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    // The auxiliary data is appended as is because it is already a complete 67 TLV; when it is
    // absent, an empty array adds nothing.
    return TACommands.command("MSE:Set AT (TA)", 0x22, 0x81, 0xA4, TACommands.concat(Tlv.encode(0x80, oid),
        Tlv.encode(0x83, chr.getBytes()), Tlv.encode(0x91, compressedEphemeralKey.getBytes()),
        auxiliaryData.isPresent() ? auxiliaryData.get().getBytes() : new byte[0]));
  }
}
