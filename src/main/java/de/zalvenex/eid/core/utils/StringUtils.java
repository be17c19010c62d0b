/*
 * Null and the empty string both count as empty, but whitespace-only strings do not.
 */
package de.zalvenex.eid.core.utils;

public final class StringUtils {

  private StringUtils() {}

  public static boolean isNullOrEmpty(final String value) {
    return value == null || value.isEmpty();
  }
}
