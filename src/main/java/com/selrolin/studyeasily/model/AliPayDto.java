/*
 * Holds a payment-order response. data carries an orderId and payInfo, which its field comment
 * describes as the signed request parameters, beside a top-level msg and result code. getOrderId()
 * and getPayInfo() fall back to an empty string, while getMsg() returns msg as stored and may
 * return null.
 */
package com.selrolin.studyeasily.model;

public class AliPayDto {

    /**
     * data : {"orderId":"4","payInfo":"alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_APP_ID&biz_content=%7B%22out_trade_no%22%3A%224%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A%22%E6%94%AF%E4%BB%98%E5%AE%9D%E6%94%AF%E4%BB%98%E6%B5%8B%E8%AF%95%22%2C%22total_amount%22%3A%221.00%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Fwww.pay-notify.example%2Fbase%2Fpublic%2Forder%2FpayCompleteResult%3FpayType%3D1&sign=YOUR_SIGN&sign_type=RSA2&timestamp=2018-08-31+11%3A08%3A18&version=1.0"}
     * msg :
     * result : 0
     */

    public DataBean data;
    public String msg;
    public int result;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns null when msg was never set, unlike the data getters.
     */
    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * orderId : 4
         * payInfo : alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_APP_ID&biz_content=%7B%22out_trade_no%22%3A%224%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A%22%E6%94%AF%E4%BB%98%E5%AE%9D%E6%94%AF%E4%BB%98%E6%B5%8B%E8%AF%95%22%2C%22total_amount%22%3A%221.00%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Fwww.pay-notify.example%2Fbase%2Fpublic%2Forder%2FpayCompleteResult%3FpayType%3D1&sign=YOUR_SIGN&sign_type=RSA2&timestamp=2018-08-31+11%3A08%3A18&version=1.0
         */

        public String orderId;//订单id
        /**
         * Kept as one opaque query-style string; nothing in this class splits, decodes or changes
         * it.
         */
        public String payInfo;//签名后的请求参数

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getPayInfo() {
            return payInfo == null ? "" : payInfo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }
    }
}
