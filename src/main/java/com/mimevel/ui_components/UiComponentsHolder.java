/*
 * Declares an empty final class with no members of its own.
 */
package com.mimevel.ui_components;

public final class UiComponentsHolder {
}
