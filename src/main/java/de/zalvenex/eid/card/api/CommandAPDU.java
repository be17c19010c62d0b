package de.zalvenex.eid.card.api;

/**
 * A command: its complete raw bytes (CLA INS P1 P2 [Lc data] [Le], short or extended length as
 * isExtendedLength() says), its ISO case and class, and the handler of its response.
 */
public interface CommandAPDU<T> {
  boolean isExtendedLength();

  Case getCase();

  CLA getCLA();

  ByteArray getBytes();

  ResponseHandler<T> getResponseHandler();
}
