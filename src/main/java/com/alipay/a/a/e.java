/*
 * Turns a parsed value into a requested Java type by offering it to each converter in the static
 * list a, in order. The first converter that accepts the raw class and returns non-null supplies
 * the result, and null comes back when none does. The String entry point trims the text, wraps
 * bracketed text in org.json.alipay.a_2 and braced text in org.json.alipay.b, and passes anything
 * else on as the raw string.
 */
package com.alipay.a.a;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class e {
    /**
     * Converters are tried in insertion order, so for an overlapping class an earlier one wins; b
     * gets a value only if none of the first five returned one.
     */
    public static List<i> a = new ArrayList<i>();

    static {
        a.add(new l());
        a.add(new d());
        a.add(new c());
        a.add(new h());
        a.add(new k());
        a.add(new b());
        a.add(new a_2());
        a.add(new g());
    }

    @SuppressWarnings("unchecked")
    public static final <T> T a(Object value, Type type) {
        final Class<?> clz = com.alipay.a.b.a_2.k(type);
        for (i converter : a) {
            if (converter.a(clz)) {
                Object val = converter.a(value, type);
                if (val != null) {
                    return (T) val;
                }
            }
        }
        return null;
    }

    /**
     * parse json,you must input the type of result
     * @param json
     * @param type
     * @return the typed value.
     */
    public static final Object a(String json, Type type) {

        // Only null and empty are checked before trimming, so "  " goes on as an empty raw string
        // rather than returning null.
        if (json == null || json.length() == 0) {
            return null;
        }
        Object value;
        json = json.trim();
        if (json.startsWith("[") && json.endsWith("]")) {
            value = new org.json.alipay.a_2(json);
        } else if (json.startsWith("{") && json.endsWith("}")) {
            value = new org.json.alipay.b(json);
        } else {
            value = json;
        }
        return e.a(value, type);
    }
}
