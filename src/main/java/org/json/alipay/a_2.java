package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed JSON array. Nested objects and arrays come back as b and a_2, JSON null as null.
 */
public class a_2 {
    public final JSONArray c;

    public a_2(String json) {
        try {
            c = new JSONArray(json);
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex.getMessage(), ex);
        }
    }

    a_2(JSONArray array) {
        c = array;
    }

    /** The length. */
    public int a() {
        return c.length();
    }

    /** The item at index, or null. */
    public Object a(int index) {
        return b(c.opt(index));
    }

    static Object b(Object raw) {
        if (raw instanceof JSONObject) {
            return new b((JSONObject) raw);
        }
        if (raw instanceof JSONArray) {
            return new a_2((JSONArray) raw);
        }
        return raw == JSONObject.NULL ? null : raw;
    }

    @Override
    public String toString() {
        return c.toString();
    }
}
