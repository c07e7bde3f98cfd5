/*
 * Converts a JSON scalar to a String, a boolean, a char, or a numeric primitive or its boxed type.
 * Null input, and Void or void targets, give null.
 */
package com.alipay.a.a;

import java.lang.reflect.Type;

/**
 * Converter for simple targets: primitives, their boxed types, String and Void.
 */
public final class l implements i {
    @Override
    public final boolean a(Class<?> resultType) {
        return com.alipay.a.b.a_2.a(resultType);
    }

    @Override
    public final Object a(Object value, Type type) {
        Class<?> c = com.alipay.a.b.a_2.k(type);
        if (value == null || c == Void.class || c == void.class) {
            return null;
        }
        if (c == String.class) {
            return value.toString();
        }
        if (c == Boolean.class || c == boolean.class) {
            // Boolean.valueOf is true only for "true" in any letter case; any other text, such as
            // "yes" or "1", gives false.
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (c == Character.class || c == char.class) {
            String s = value.toString();
            // Only the first character is kept, so "abc" gives 'a'; an empty string gives null.
            return s.length() == 0 ? null : s.charAt(0);
        }
        // Text is parsed as a double, so "3.7" to int gives 3. Text that is not a number throws
        // NumberFormatException.
        Number n = value instanceof Number ? (Number) value : Double.valueOf(value.toString().trim());
        if (c == Integer.class || c == int.class) {
            return n.intValue();
        }
        if (c == Long.class || c == long.class) {
            return value instanceof Number ? n.longValue() : Long.valueOf(value.toString().trim());
        }
        if (c == Double.class || c == double.class) {
            return n.doubleValue();
        }
        if (c == Float.class || c == float.class) {
            return n.floatValue();
        }
        if (c == Short.class || c == short.class) {
            return n.shortValue();
        }
        // The remaining case returns a byte; byteValue keeps only the low 8 bits, so 300 gives 44.
        return n.byteValue();
    }
}
