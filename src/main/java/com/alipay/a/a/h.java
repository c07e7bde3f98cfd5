/*
 * Builds a Map from a parsed JSON object; any other input gives null. The map class is picked by
 * which of LinkedHashMap, HashMap or TreeMap the declared class accepts. Otherwise it is created
 * reflectively. Each key and value is then converted by e to the declared type arguments.
 */
package com.alipay.a.a;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Converter for Map targets from a JSON object. Keys and values are converted to the map's type
 * arguments; a raw map gets String keys and Object values.
 */
public final class h implements i {
    @Override
    public final boolean a(Class<?> resultType) {
        return Map.class.isAssignableFrom(resultType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object a(Object value, Type type) {
        if (!(value instanceof org.json.alipay.b)) {
            return null;
        }
        Class<?> clz = com.alipay.a.b.a_2.k(type);
        Map<Object, Object> result;
        // The order matters: a declared Map or HashMap accepts LinkedHashMap first, so it gets one
        // and keeps the JSON key order. SortedMap only accepts TreeMap.
        if (clz.isAssignableFrom(LinkedHashMap.class)) {
            result = new LinkedHashMap<Object, Object>();
        } else if (clz.isAssignableFrom(HashMap.class)) {
            result = new HashMap<Object, Object>();
        } else if (clz.isAssignableFrom(TreeMap.class)) {
            result = new TreeMap<Object, Object>();
        } else {
            try {
                // Any other map class needs a public no-argument constructor. An interface such as
                // ConcurrentMap fails here and becomes IllegalArgumentException.
                result = (Map<Object, Object>) clz.newInstance();
            } catch (Exception ex) {
                throw new IllegalArgumentException("create instane error, class " + clz.getName());
            }
        }
        Type keyType = String.class;
        Type valueType = Object.class;
        // A raw Map, or a subclass named by its plain Class, is not a ParameterizedType and keeps
        // String keys and Object values.
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            keyType = args[0];
            valueType = args[1];
        }
        org.json.alipay.b json = (org.json.alipay.b) value;
        Iterator<String> keys = json.a();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys are converted too, so a key type other than String is built from the key text.
            // If two keys convert to equal values, the later one overwrites the earlier.
            result.put(e.a((Object) key, keyType), e.a(json.a(key), valueType));
        }
        return result;
    }
}
