/*
 * Stores the JSON serialization of a nullable integer in a map under a key, then returns
 * HashMapExtensions.getItem applied to the separate jsonValue map.
 */
package fm.liveswitch;

import java.util.HashMap;

public final class NullableIntegerJsonHelper {

    public static HashMap setNullableIntegerAndGetItem(NullableInteger value, HashMap dictionary, String key, HashMap jsonValue) {
        HashMapExtensions.set(dictionary, key, JsonSerializer.serializeInteger(value));
        return HashMapExtensions.getItem(jsonValue);
    }

}
