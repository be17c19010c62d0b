/*
 * Entry point that hands out the process factory and the password factory; each call creates a new
 * instance.
 */
package de.zalvenex.eid.core.api;

import de.zalvenex.eid.core.api.passwords.PasswordFactory;
import de.zalvenex.eid.core.passwords.PasswordFactoryImpl;

public final class FactoryProvider {

  private FactoryProvider() {
  }

  public static ProcessFactory createProcessFactory() {
    return new ProcessFactoryImpl();
  }

  public static PasswordFactory createPasswordFactory() {
    return new PasswordFactoryImpl();
  }
}
