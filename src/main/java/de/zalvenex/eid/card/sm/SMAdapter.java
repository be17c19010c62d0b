// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.sm;
import de.zalvenex.eid.card.api.*;
public final class SMAdapter implements Card { public SMAdapter(Card c, SMKeys k, ByteArray ssc){} public SMAdapter(Card c, SMKeys k){} public Card getCard(){return null;} public <T> T transceive(CommandAPDU<T> c) throws CardLostException, CardProcessingException {return null;} }
