/*
 * Maps a JSON number to the enum constant at that ordinal, and a JSON string to the constant with
 * that name. Any other input gives null.
 */
package com.alipay.a.a;

import java.lang.reflect.Type;

/**
 * Converter for enum targets, from the constant's name or its ordinal.
 */
public final class c implements i {
    @Override
    public final boolean a(Class<?> resultType) {
        return resultType.isEnum();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Object a(Object value, Type type) {
        Class clz = com.alipay.a.b.a_2.k(type);
        if (value instanceof Number) {
            Object[] constants = clz.getEnumConstants();
            int index = ((Number) value).intValue();
            // An out-of-range ordinal gives null instead of throwing; for example, 5 or -1 on an
            // enum with 3 constants.
            return index >= 0 && index < constants.length ? constants[index] : null;
        }
        if (value instanceof String) {
            // An unknown name makes Enum.valueOf throw IllegalArgumentException, which passes to
            // the caller.
            return Enum.valueOf(clz, (String) value);
        }
        return null;
    }
}
