/*
 * Turns a parsed JSON array into a Java array of the target's component type. Each element is
 * converted through e. Any other input gives null, so another converter can try.
 */
package com.alipay.a.a;

import java.lang.reflect.Array;
import java.lang.reflect.Type;

/**
 * Converter for array targets from a JSON array; each item is converted to the component type.
 */
public final class a_2 implements i {
    @Override
    public final boolean a(Class<?> resultType) {
        return resultType.isArray();
    }

    @Override
    public final Object a(Object value, Type type) {
        if (!(value instanceof org.json.alipay.a_2)) {
            return null;
        }
        Class<?> component = com.alipay.a.b.a_2.k(type).getComponentType();
        org.json.alipay.a_2 array = (org.json.alipay.a_2) value;
        Object result = Array.newInstance(component, array.a());
        for (int n = 0; n < array.a(); n++) {
            Object item = e.a(array.a(n), component);
            // A null element is left unset, so that slot keeps the array default: null for
            // objects, and zero or false for primitives.
            if (item != null) {
                Array.set(result, n, item);
            }
        }
        return result;
    }
}
