package com.alipay.a.a;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Converter for Date targets, from milliseconds given as a number or a digit string.
 */
public final class d implements i {
    @Override
    public final boolean a(Class<?> resultType) {
        return Date.class.isAssignableFrom(resultType);
    }

    @Override
    public final Object a(Object value, Type type) {
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value instanceof String && ((String) value).matches("-?\\d+")) {
            return new Date(Long.parseLong((String) value));
        }
        return null;
    }
}
