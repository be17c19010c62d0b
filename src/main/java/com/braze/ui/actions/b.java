/*
 * Declares an empty final class with no fields or methods.
 */
package com.braze.ui.actions;

public final class b {
}
