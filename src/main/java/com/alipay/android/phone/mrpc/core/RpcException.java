package com.alipay.android.phone.mrpc.core;

/**
 * A failed RPC call, with its error code.
 */
public class RpcException extends RuntimeException {
    public final int code;

    public RpcException(Integer code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
