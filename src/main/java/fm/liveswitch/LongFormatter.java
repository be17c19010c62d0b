/*
 * Fills a format string with the decimal text of a long value.
 */
package fm.liveswitch;

public final class LongFormatter {

    public static java.lang.String formatLong(long longValue, java.lang.String format) {
        return StringExtensions.format(format, LongExtensions.toString(longValue));
    }

}
