package androidx.camera.core.impl.utils;

/**
 * Utility class to concatenate multiple Strings.
 */
public final class b {

    /**
     * Concatenate four Strings.
     */
    public static String a(String firstString, String secondString,
            String thirdString, String fourthString) {
        // A null first string throws NullPointerException; later nulls append the text "null".
        return new StringBuilder(firstString)
                .append(secondString)
                .append(thirdString)
                .append(fourthString)
                .toString();
    }
}
