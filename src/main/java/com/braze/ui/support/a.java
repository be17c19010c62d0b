/*
 * Declares an empty final class with no fields or methods.
 */
package com.braze.ui.support;

public final class a {
}
