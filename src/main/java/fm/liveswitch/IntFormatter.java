/*
 * Formats an int as decimal text and fills it, after arg2, into a format string.
 */
package fm.liveswitch;

public final class IntFormatter {

    public static java.lang.String formatIntWithStrings(int intValue, java.lang.String format, java.lang.String arg2) {
        return StringExtensions.format(format, arg2, IntegerExtensions.toString(intValue));
    }

}
