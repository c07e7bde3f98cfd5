/*
 * Converts between Java collections and the org.json.alipay.a_2 value type for the converter list
 * in e. a(Object) turns any Iterable into an ArrayList by passing each item through f.b. a(Object,
 * Type) builds a concrete collection with d and fills it by handing each element back to e.a with
 * the declared element type, so nested generic collections recurse through e.
 */
package com.alipay.a.a;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class b implements i, j {
    @Override
    public final boolean a(Class<?> resultType) {
        return Collection.class.isAssignableFrom(resultType);
    }

    /**
     * Picks a concrete class by testing, in order, whether the requested type is a supertype of
     * HashSet, LinkedHashSet, TreeSet, ArrayList or EnumSet. The order decides ties: Collection or
     * Set yields a HashSet, SortedSet skips on to TreeSet, and List falls through to ArrayList.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Collection<Object> d(final Class<?> resultClz,
                                       Type type) {
        Collection<Object> result = null;
        if (resultClz == AbstractCollection.class) {
            result = new ArrayList<Object>();
        } else if (resultClz.isAssignableFrom(HashSet.class)) {
            result = new HashSet();
        } else if (resultClz.isAssignableFrom(LinkedHashSet.class)) {
            result = new LinkedHashSet();
        } else if (resultClz.isAssignableFrom(TreeSet.class)) {
            result = new TreeSet();
        } else if (resultClz.isAssignableFrom(ArrayList.class)) {
            result = new ArrayList();
        } else if (resultClz.isAssignableFrom(EnumSet.class)) {
            // The element class comes from the first type argument; a raw EnumSet gets
            // Object.class.
            Class<?> itemClass;
            if (type instanceof ParameterizedType) {
                itemClass = ((Class) ((ParameterizedType) type)
                        .getActualTypeArguments()[0]);
            } else {
                itemClass = Object.class;
            }
            result = EnumSet.noneOf((Class<Enum>) itemClass);
        } else {
            // Any other type needs a public no-argument constructor; a failure is rethrown as
            // IllegalArgumentException with the class name, and the cause is dropped.
            try {
                result = (Collection<Object>) resultClz.newInstance();
            } catch (Exception ex) {
                throw new IllegalArgumentException(
                        "create instane error, class " + resultClz.getName());
            }
        }
        return result;
    }

    /**
     * @param value the Iterable to convert.
     * @return json list.
     */
    @Override
    public final Object a(Object value) {
        List<Object> list = new ArrayList<Object>();
        // The value must be an Iterable or the cast throws ClassCastException; the output keeps
        // iteration order.
        for (Object item : (Iterable<?>) value) {
            list.add(f.b(item));
        }
        return list;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Object a(Object value, Type type) {
        // Only an exact org.json.alipay.a_2 is handled, not a subclass (nor a JSON null). Returning
        // null lets the dispatcher try the next converter.
        if (value == null || !value.getClass().equals(org.json.alipay.a_2.class)) {
            return null;
        }
        final Class<?> resultClz = com.alipay.a.b.a_2.k(type);
        org.json.alipay.a_2 avalue = (org.json.alipay.a_2) value;
        Collection<Object> result = d(resultClz, type);

        // Only a parameterized type such as List<Integer> tells e.a what each element should
        // become, so a raw List.class ends in IllegalArgumentException.
        if (type instanceof ParameterizedType) {
            // 取得集合元素类型
            Type elementType = ((ParameterizedType) type)
                    .getActualTypeArguments()[0];
            for (int i = 0; i < avalue.a(); ++i) {
                result.add(e
                        .a(avalue.a(i), elementType));
            }
        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        return result;
    }
}
