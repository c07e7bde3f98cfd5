package com.alipay.android.phone.mrpc.core.a;

/**
 * Base of an RPC request body: the operation type and the request data, serialized by a().
 */
public abstract class b {
    public String a;
    public Object b;

    public b(String operationType, Object requestData) {
        this.a = operationType;
        this.b = requestData;
    }

    public abstract void a(Object requestData);

    public abstract byte[] a();
}
