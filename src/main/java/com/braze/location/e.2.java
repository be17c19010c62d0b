/*
 * Declares an empty final class with no fields or methods.
 */
package com.braze.location;

public final class e {
}
