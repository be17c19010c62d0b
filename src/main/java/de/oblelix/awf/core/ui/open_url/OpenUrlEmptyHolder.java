/*
 * Declares an empty final class with no fields or methods.
 */
package de.oblelix.awf.core.ui.open_url;

public final class OpenUrlEmptyHolder {
}
