/*
 * Raw Function casting its argument to URL for AuthProcess.mapUrl.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.core.support.Function;

import java.net.URL;

public final class UrlAuthFunction implements Function {
  @Override
  public final Object apply(final Object url) {
    return AuthProcess.mapUrl((URL) url);
  }
}
