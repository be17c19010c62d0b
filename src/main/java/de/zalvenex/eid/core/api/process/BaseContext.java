/*
 * Everything a process reads from its caller: callbacks, card source, settings and PACE
 * parameters. R fixes which result callback type receives the process's ending.
 */
package de.zalvenex.eid.core.api.process;

import de.zalvenex.eid.callback.CallbackDispatcher;
import de.zalvenex.eid.card.api.CardProvider;
import de.zalvenex.eid.core.api.callbacks.CardStatusCallback;
import de.zalvenex.eid.core.api.callbacks.ResultCallback;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.util.List;
import java.util.Map;

/**
 * What every process gets from its caller.
 */
public interface BaseContext<R extends ResultCallback> {
  R resultCallback();

  /** Runs the callbacks on the application's thread. */
  CallbackDispatcher callbackHandler();

  CardProvider cardProvider();

  CardStatusCallback cardStatusCallback();

  Config config();

  /**
   * Curves are keyed by domain parameter id, the same map type that
   * SecurityConfig.getPACEIdCurveMap returns.
   */
  Map<Integer, X9ECParameters> curveMapPACE();

  List<ASN1ObjectIdentifier> validPACEOids();
}
