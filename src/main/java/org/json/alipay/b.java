package org.json.alipay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A parsed JSON object. Nested objects and arrays come back as b and a_2, JSON null as null.
 */
public class b {
    public final JSONObject c;

    public b(String json) {
        try {
            c = new JSONObject(json);
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex.getMessage(), ex);
        }
    }

    b(JSONObject object) {
        c = object;
    }

    /** The keys. */
    public Iterator<String> a() {
        return c.keys();
    }

    /** The value under key, or null. */
    public Object a(String key) {
        return a_2.b(c.opt(key));
    }

    /** Whether key is present. */
    public boolean b(String key) {
        return c.has(key);
    }

    @Override
    public String toString() {
        return c.toString();
    }
}
