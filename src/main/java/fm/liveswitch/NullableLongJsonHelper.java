/*
 * Stores the JSON serialization of a nullable long in a map under a key, then returns
 * HashMapExtensions.getItem applied to the separate jsonValue map.
 */
package fm.liveswitch;

import java.util.HashMap;

public final class NullableLongJsonHelper {

    public static HashMap setNullableLongAndGetItem(NullableLong value, HashMap dictionary, String key, HashMap jsonValue) {
        HashMapExtensions.set(dictionary, key, JsonSerializer.serializeLong(value));
        return HashMapExtensions.getItem(jsonValue);
    }

}
