/*
 * Holds one static method, a(), whose body does nothing.
 */
package com.braze.ui.inappmessage.utils;

public final class y {
    public static void a() {
    }
}
