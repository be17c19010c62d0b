/*
 * Supplies the TC token URL and the configuration that start an authentication.
 */
package de.zalvenex.eid.core.authentication;

import de.zalvenex.eid.core.api.process.Config;

import java.net.URL;

public interface StartContext {

  URL getTCTokenURL();

  Config getConfig();
}
