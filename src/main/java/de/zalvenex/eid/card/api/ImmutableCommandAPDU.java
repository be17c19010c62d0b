/*
 * Immutable CommandAPDU assembled through a nested builder. The setters only record values,
 * build() passes the builder to the private constructor, and that constructor throws
 * NullPointerException naming whichever of case, class, bytes or handler is missing. The
 * extended-length flag is not checked and stays false unless set. Every field is stored as the
 * reference given, and the getters return those references.
 */
package de.zalvenex.eid.card.api;

import java.util.Objects;

public final class ImmutableCommandAPDU<T> implements CommandAPDU<T> {

  private final boolean extendedLength;
  private final Case commandCase;
  private final CLA cla;
  private final ByteArray bytes;
  private final ResponseHandler<T> responseHandler;

  private ImmutableCommandAPDU(final Builder<T> builder) {
    // A builder's boolean starts false, so an APDU built without isExtendedLength(true) is short
    // length.
    extendedLength = builder.extendedLength;
    commandCase = Objects.requireNonNull(builder.commandCase, "case");
    cla = Objects.requireNonNull(builder.cla, "CLA");
    bytes = Objects.requireNonNull(builder.bytes, "bytes");
    responseHandler = Objects.requireNonNull(builder.responseHandler, "responseHandler");
  }

  public static <T> Builder<T> builder() {
    return new Builder<>();
  }

  @Override
  public boolean isExtendedLength() {
    return extendedLength;
  }

  @Override
  public Case getCase() {
    return commandCase;
  }

  @Override
  public CLA getCLA() {
    return cla;
  }

  @Override
  public ByteArray getBytes() {
    return bytes;
  }

  @Override
  public ResponseHandler<T> getResponseHandler() {
    return responseHandler;
  }

  @Override
  public String toString() {
    // The bytes print through the ByteArray's own toString, which for ImmutableByteArray is hex;
    // ", extended" appears only for extended-length commands.
    return "CommandAPDU{" + bytes + ", " + commandCase + ", " + cla + (extendedLength ? ", extended" : "") + "}";
  }

  /**
   * Mutable and unsynchronized; build() can be called more than once, and each call produces a
   * separate APDU from the values set so far.
   */
  public static final class Builder<T> {
    private boolean extendedLength;
    private Case commandCase;
    private CLA cla;
    private ByteArray bytes;
    private ResponseHandler<T> responseHandler;

    private Builder() {
    }

    public Builder<T> isExtendedLength(final boolean extendedLength) {
      this.extendedLength = extendedLength;
      return this;
    }

    public Builder<T> getCase(final Case commandCase) {
      this.commandCase = commandCase;
      return this;
    }

    public Builder<T> cLA(final CLA cla) {
      this.cla = cla;
      return this;
    }

    public Builder<T> bytes(final ByteArray bytes) {
      this.bytes = bytes;
      return this;
    }

    public Builder<T> responseHandler(final ResponseHandler<T> responseHandler) {
      this.responseHandler = responseHandler;
      return this;
    }

    /**
     * Null checks happen here and not in the setters, so a field may be null until build() is
     * called.
     */
    public ImmutableCommandAPDU<T> build() {
      return new ImmutableCommandAPDU<>(this);
    }
  }
}
