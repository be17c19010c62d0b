/*
 * Holds only a private constant log tag string, with no methods.
 */
package de.valvidex.android.eid.Zalvenex;

import org.jetbrains.annotations.NotNull;

public final class ControlZalvenexIntegrationKt {

  @NotNull
  private static final String LOGTAG = "IDNOW_ControlZalvenexIntegration";

}
