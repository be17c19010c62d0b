/*
 * Base64-decodes text after stripping the first occurrence of a fixed marker; decodeV1 and
 * decodeV2 differ only in that marker.
 */
package de.oblelix.awf.core.common;

import android.util.Base64;

public final class Base64Decoder {

    public static String decodeV1(String value) {
        return new String(Base64.decode(value.replaceFirst("Fta", ""), 0));
    }

    public static String decodeV2(String value) {
        return new String(Base64.decode(value.replaceFirst("cPx", ""), 0));
    }
}
