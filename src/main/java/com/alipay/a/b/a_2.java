/*
 * Two reflection helpers. a(Class) reports whether a class is a primitive, a boxed primitive,
 * String or Void, and k(Type) reduces a generic type to its raw Class for the converters to test.
 */
package com.alipay.a.b;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class a_2 {
    public static boolean a(Class<?> object) {
        // isPrimitive is also true for void.class, so void counts as well as Void.
        if (object.isPrimitive()) {
            return true;
        }
        if (object.equals(String.class)) {
            return true;
        }
        if (object.equals(Integer.class)) {
            return true;
        }
        if (object.equals(Long.class)) {
            return true;
        }
        if (object.equals(Double.class)) {
            return true;
        }
        if (object.equals(Float.class)) {
            return true;
        }
        if (object.equals(Boolean.class)) {
            return true;
        }
        if (object.equals(Short.class)) {
            return true;
        }
        if (object.equals(Character.class)) {
            return true;
        }
        if (object.equals(Byte.class)) {
            return true;
        }
        if (object.equals(Void.class)) {
            return true;
        }
        return false;
    }

    public static Class<?> k(Type type) {

        while (true) {
            if (type instanceof Class) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                // For List<Map<String, Integer>> the raw type is List.class, so the next pass
                // returns it; type arguments are ignored here.
                type = ((ParameterizedType) type).getRawType();
                continue;
            }
            // Wildcards, type variables and generic array types such as T[] all reach this throw.
            throw new IllegalArgumentException("TODO");
        }
    }
}
