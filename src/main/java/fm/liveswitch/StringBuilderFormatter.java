/*
 * Appends a two-argument formatted string to a builder, then returns the decimal text of the index
 * argument, which plays no part in the appended text.
 */
package fm.liveswitch;

public final class StringBuilderFormatter {

    public static java.lang.String appendFormattedAndGetIndex(java.lang.String format, java.lang.String arg1, java.lang.String arg2, StringBuilder sb, int index) {
        StringBuilderExtensions.append(sb, StringExtensions.format(format, arg1, arg2));
        return IntegerExtensions.toString(index);
    }

}
