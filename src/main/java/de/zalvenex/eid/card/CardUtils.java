// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card;
import de.zalvenex.eid.card.api.*; import de.zalvenex.eid.card.pace.SecretState;
import org.bouncycastle.asn1.ASN1ObjectIdentifier; import org.bouncycastle.asn1.x9.X9ECParameters; import java.util.*;
public final class CardUtils {
  public static void checkEMRTDCard(Card c) throws CardLostException {}
  public static void checkEidCard(Card c) throws CardLostException {}
  public static SecretState getPINStatus(List<ASN1ObjectIdentifier> oids, Map<Integer, X9ECParameters> curves, Card c) throws CardLostException, CardProcessingException { return null; }
}
