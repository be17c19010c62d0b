package de.zalvenex.eid.card.api;

/**
 * A connected card. transceive sends the command's bytes as they are and hands the response to
 * the command's ResponseHandler; it throws CardLostException on transport loss only, never for a
 * status word (the handler decides about those).
 */
public interface Card {
  <T> T transceive(CommandAPDU<T> commandAPDU) throws CardLostException, CardProcessingException;
}
