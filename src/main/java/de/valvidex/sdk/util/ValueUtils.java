package de.valvidex.sdk.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Null-tolerant helpers. Each treats null like an empty value.
 */
public class ValueUtils {

    public static final String EMPTY = "";
    public static final String SPACE = " ";

    public static final String COMMA = ",";

    public static <T> boolean isNull(@Nullable T value) {
        return value == null;
    }

    public static <T> boolean isNotNull(@Nullable T value) {
        return !isNull(value);
    }

    public static <T> boolean isEmpty(final @Nullable Collection<T> list){
        return (list == null) || (list.isEmpty());
    }

    /**
     * Returns 0 for a null list instead of throwing.
     */
    public static <T> int size(final @Nullable List<T> list){
        if(isEmpty(list)){
            return 0;
        } else {
            return list.size();
        }
    }

    public static <K, V> boolean isEmpty(final @Nullable Map<K, V> map){
        return (map == null) || (map.isEmpty());
    }

    /**
     * Returns if a provided string is null or empty
     * @param checkString the string to check
     * @return {@code true} if the string is {@code null} or empty, {@code false} otherwise
     */
    public static boolean isEmpty(final @Nullable String checkString){
        // Only null and length zero count here, so " " is not empty. defaultIfEmpty and
        // nullToEmpty use isBlank instead.
        return ((checkString == null) || (checkString.isEmpty()));
    }

    /**
     * Returns the provided default string if the provided check string is null or blank
     * @param checkString the string to check
     * @param defaultString the default string in case the check string is {@code null} or blank
     * @return the default if the check string is {@code null} or blank, the check string otherwise
     */
    public static @NonNull String defaultIfEmpty(final @Nullable String checkString, final @NonNull String defaultString) {
        // Whitespace-only input also gets the default, so "  " returns defaultString.
        if(isBlank(checkString)){
            return defaultString;
        } else {
            return checkString;
        }
    }

    /**
     * Returns empty string if the provided check string is null or blank
     * @param checkString the string to check
     * @return empty if the check string is {@code null} or blank, the check string otherwise
     */
    public static @NonNull String nullToEmpty(final @Nullable String checkString) {
        // Whitespace-only input such as " \t" becomes EMPTY as well as null.
        if(isBlank(checkString)){
            return ValueUtils.EMPTY;
        } else {
            return checkString;
        }
    }

    /**
     * Returns if an object is {@code null} or provides a default object if it is null
     *
     * @param checkObject  check object whether it is {@code null}
     * @param defaultIfNull default object to return in case of checkObject is {@code null}
     * @param <T>          type of checkObject
     * @return default object if checkObject is {@code null}, otherwise checkObject
     */
    public static @NonNull <T> T defaultIfNull(@Nullable T checkObject, final @NonNull T defaultIfNull) {
        if (isNotNull(checkObject)) {
            return checkObject;
        } else {
            return defaultIfNull;
        }
    }

    /**
     * Returns empty list if the provided check list is null, or the list itself otherwise
     * @param list the list to check
     * @return empty list if the provided list is {@code null}, the provided list itself otherwise
     */
    public static <T> List<T> nullToEmptyList(final @Nullable List<T> list){
        // The fallback list is immutable, so adding to the result throws
        // UnsupportedOperationException when the input was null.
        return isNotNull(list) ? list : Collections.<T>emptyList();
    }


    /**
     * True for null, for length zero, or when every char passes Character.isWhitespace. "a " is
     * not blank.
     */
    public static boolean isBlank(final CharSequence cs) {
        int strLen;
        // The length is read only after the null check passes.
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
