/*
 * A two-valued setting for whether a proxy is enabled or disabled.
 */
package de.zalvenex.eid.core;

public enum ProxyUsage {
  ENABLE,
  DISABLE
}
