package com.alipay.a.a;

import java.lang.reflect.Type;

/**
 * A converter from parsed JSON (org.json.alipay values) to a typed Java value, used by e.
 */
public interface i {
    /** Whether this converter handles the raw target class. */
    boolean a(Class<?> resultType);

    /** Converts value to type, or returns null to let the next converter try. */
    Object a(Object value, Type type);
}
