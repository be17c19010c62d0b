/*
 * Declares a final class in the CCI package that has no members.
 */
package de.oblelix.awf.core.ui.cci;

public final class CCIUtil {
}
