package maps;

import java.util.LinkedHashMap;

/**
 * Small maps for request parameters, built from key/value pairs in order.
 */
public final class MapUtil {

    private MapUtil() {
    }

    /**
     * A map of the given key/value pairs (key, value, key, value, ...), kept in that order.
     */
    public static LinkedHashMap<String, String> linkedMapOf(String... keysAndValues) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * The same map as {@link #linkedMapOf}, for callers that only read it.
     */
    public static LinkedHashMap<String, String> mapOf(String... keysAndValues) {
        return linkedMapOf(keysAndValues);
    }
}
