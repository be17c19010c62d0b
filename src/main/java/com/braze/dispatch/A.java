/*
 * Joins prefix, value and suffix, so ("id ", 5, "s") gives "id 5s".
 */
package com.braze.dispatch;

public final class A {
    public static String a(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }
}
