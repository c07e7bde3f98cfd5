package com.alipay.a.a;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Converter for untyped targets: Object gets plain Java values (a Map for a JSON object, a List
 * for a JSON array), and the JSON classes themselves get the parsed value unchanged.
 */
public final class k implements i {
    @Override
    public final boolean a(Class<?> resultType) {
        return resultType == Object.class
                || resultType == org.json.alipay.b.class
                || resultType == org.json.alipay.a_2.class;
    }

    @Override
    public final Object a(Object value, Type type) {
        Class<?> clz = com.alipay.a.b.a_2.k(type);
        if (clz != Object.class) {
            return clz.isInstance(value) ? value : null;
        }
        if (value instanceof org.json.alipay.b) {
            return e.a(value, Map.class);
        }
        if (value instanceof org.json.alipay.a_2) {
            org.json.alipay.a_2 array = (org.json.alipay.a_2) value;
            List<Object> list = new ArrayList<Object>();
            for (int n = 0; n < array.a(); n++) {
                list.add(e.a(array.a(n), Object.class));
            }
            return list;
        }
        return value;
    }
}
