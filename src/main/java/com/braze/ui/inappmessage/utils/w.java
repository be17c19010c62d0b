/*
 * Declares an empty final class with no fields or methods.
 */
package com.braze.ui.inappmessage.utils;

public final class w {
}
