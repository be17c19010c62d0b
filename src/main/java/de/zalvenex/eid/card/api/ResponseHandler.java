/*
 * Turns a card response into a result or throws CardProcessingException.
 */
package de.zalvenex.eid.card.api;

public interface ResponseHandler<T> {
  T handle(ResponseAPDU responseAPDU) throws CardProcessingException;
}
