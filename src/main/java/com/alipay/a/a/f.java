package com.alipay.a.a;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer, the reverse of e: turns a Java value into JSON text.
 */
public final class f {
    public static final j a = new b();

    /** The value as JSON text. */
    public static String a(Object value) {
        Object json = JSONObject.wrap(b(value));
        if (json == null || json instanceof JSONObject || json instanceof JSONArray) {
            return String.valueOf(json);
        }
        return json instanceof String ? JSONObject.quote((String) json) : json.toString();
    }

    /**
     * The value as JSON-ready Java values: simple values stay, collections and arrays become
     * lists, maps and beans become maps of their entries or instance fields, dates their
     * milliseconds and enums their names.
     */
    public static Object b(Object value) {
        if (value == null || com.alipay.a.b.a_2.a(value.getClass())) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Iterable) {
            return a.a(value);
        }
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<Object>();
            for (int n = 0; n < Array.getLength(value); n++) {
                list.add(b(Array.get(value, n)));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), b(entry.getValue()));
            }
            return map;
        }
        try {
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    map.put(field.getName(), b(field.get(value)));
                }
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalArgumentException(ex);
        }
        return map;
    }
}
