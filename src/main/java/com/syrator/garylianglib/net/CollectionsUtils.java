package com.syrator.garylianglib.net;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class CollectionsUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Builds a request body map from alternating keys and values: generateMap("id", 3, "type", 1).
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> generateMap(Object... keyValues) {
        checkPairs(keyValues);
        Map<K, V> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((K) keyValues[i], (V) keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Builds a query map from alternating keys and values, every value as text; null values are
     * left out.
     */
    public static Map<String, String> changeMapToNet(Object... keyValues) {
        checkPairs(keyValues);
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
            }
        }
        return map;
    }

    private static void checkPairs(Object[] keyValues) {
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("keys and values must come in pairs");
        }
    }
}
