package androidx.camera.core.impl.utils;

/**
 * Utility class to concatenate multiple Strings together.
 */
public final class a {

    /**
     * Concatenates three Strings.
     */
    public static String a(String string1, String string2,
            String string3) {
        // Java string concatenation turns any null argument into the text "null".
        return string1 + string2 + string3;
    }
}
