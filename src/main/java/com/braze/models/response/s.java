/*
 * Computes (value + offset) * multiplier, since Integer.hashCode(value) is value itself; a(2, 3,
 * 31) gives 155.
 */
package com.braze.models.response;

public final class s {
    public static int a(int value, int offset, int multiplier) {
        return (Integer.hashCode(value) + offset) * multiplier;
    }
}
