/*
 * Builds a bean from a parsed JSON object. It calls the no-argument constructor, then walks the
 * class and each superclass up to Object, setting each non-static, non-final, non-transient field
 * whose name is a key. The value is converted by e to the field's generic type. Input that is not
 * a JSON object gives null, and any reflection failure is rethrown as IllegalArgumentException.
 */
package com.alipay.a.a;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Fallback converter for plain beans from a JSON object: each instance field (the class's own and
 * inherited) whose name is a key gets the converted value. Keys without a field are ignored.
 */
public final class g implements i {
    @Override
    public final boolean a(Class<?> resultType) {
        // Accepts every class, so any more specific converter has to be asked before this one to
        // get a chance.
        return true;
    }

    @Override
    public final Object a(Object value, Type type) {
        if (!(value instanceof org.json.alipay.b)) {
            return null;
        }
        Class<?> clz = com.alipay.a.b.a_2.k(type);
        org.json.alipay.b json = (org.json.alipay.b) value;
        try {
            // A class without a no-argument constructor makes getDeclaredConstructor throw
            // NoSuchMethodException, which ends up in the catch below.
            Constructor<?> constructor = clz.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Class<?> c = clz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod)
                            || !json.b(field.getName())) {
                        continue;
                    }
                    Object fieldValue = e.a(json.a(field.getName()), field.getGenericType());
                    // A null conversion leaves the field at whatever value the constructor gave
                    // it.
                    if (fieldValue != null) {
                        field.setAccessible(true);
                        field.set(bean, fieldValue);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("create instane error, class " + clz.getName(), ex);
        }
    }
}
