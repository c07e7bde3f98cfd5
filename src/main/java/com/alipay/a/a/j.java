package com.alipay.a.a;

/**
 * A converter from a Java value to a JSON-ready value (lists, maps and simple values), used by f.
 */
public interface j {
    boolean a(Class<?> resultType);

    Object a(Object value);
}
