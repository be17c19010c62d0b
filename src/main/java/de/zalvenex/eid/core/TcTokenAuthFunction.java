/*
 * Raw Function that casts its argument to TCToken and maps it with AuthProcess.mapTcToken; other
 * types throw ClassCastException.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.core.authentication.tctoken.TCToken;
import de.zalvenex.eid.core.support.Function;

public final class TcTokenAuthFunction implements Function {
  @Override
  public final Object apply(final Object tcToken) {
    return AuthProcess.mapTcToken((TCToken) tcToken);
  }
}
