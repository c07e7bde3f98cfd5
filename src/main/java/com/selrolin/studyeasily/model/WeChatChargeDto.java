/*
 * Holds a payment order reply: a result code, a message, and data whose payInfo record gives the
 * order id and the partnerid, noncestr, timestamp, prepayid and sign values. All six are strings,
 * returned exactly as stored, with no checks.
 */
package com.selrolin.studyeasily.model;

public class WeChatChargeDto {
    public int result;
    public String msg;
    public DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public PayInfoBean payInfo;

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public static class PayInfoBean {
            public String orderId;
            public String partnerid;
            public String noncestr;
            /**
             * The timestamp is kept as a string, not a number, so it passes on unchanged with no
             * parsing.
             */
            public String timestamp;
            public String prepayid;
            /**
             * The sign is stored as given; nothing here computes or verifies it.
             */
            public String sign;

            public String getOrderId() {
                return orderId;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
