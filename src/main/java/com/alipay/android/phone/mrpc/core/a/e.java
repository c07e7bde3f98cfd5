/*
 * Builds the form-encoded body of an RPC request as UTF-8 bytes, holding an int in c and an
 * optional object in d that only a(Object) sets. When d is non-null the body is a single extParam
 * pair built with f.a; otherwise it is a single operationType pair taken from the inherited field
 * a.
 */
package com.alipay.android.phone.mrpc.core.a;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public final class e extends b {
    public int c;
    public Object d;

    public e(int errorCode, String operationType, Object requestData) {
        super(operationType, requestData);
        this.c = errorCode;
    }

    @Override
    public final void a(Object requestData) {
        this.d = requestData;
    }

    /**
     * 支持传扩展参数。
     */
    @Override
    public final byte[] a() {
        try {
            List<BasicNameValuePair> nvs = new ArrayList<BasicNameValuePair>();
            if (d != null) {
                String request = com.alipay.a.a.f.a(d);
                nvs.add(new BasicNameValuePair("extParam", request));
            } else {
                nvs.add(new BasicNameValuePair("operationType", a));
            }
            return URLEncodedUtils.format(nvs, "utf-8").getBytes("utf-8");
        } catch (Exception e) {
            throw new RpcException(Integer.valueOf(9), "request  ="
                    + b + ":" + (e == null ? "" : e.getMessage()), e);
        }
    }
}
