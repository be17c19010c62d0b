// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
import org.bouncycastle.asn1.ASN1ObjectIdentifier; import org.bouncycastle.asn1.x9.X9ECParameters; import java.util.*;
public interface BaseContext<R extends de.zalvenex.eid.core.api.callbacks.ResultCallback> { R resultCallback(); de.zalvenex.eid.callback.CallbackDispatcher callbackHandler(); de.zalvenex.eid.card.api.CardProvider cardProvider(); de.zalvenex.eid.core.api.callbacks.CardStatusCallback cardStatusCallback(); Config config(); Map<Integer, X9ECParameters> curveMapPACE(); List<ASN1ObjectIdentifier> validPACEOids(); }
