/*
 * Holds a result code, a message and a payload of teacher details plus a list of per-entry
 * records, each with a sign code, time and id and a back code, time and id. Callers reach the
 * entries through getData().getPage(). The entry getters turn a missing string into "-" so it can
 * be shown without a null check. The int ids read as Java's default of 0 when never set.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class SignMainDto {


    /**
     * A plain int, so a value that was never set reads as 0 rather than null and cannot be told
     * apart from a real 0.
     */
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String teacherName;
        public String teacherAvatar;
        public int status;
        /**
         * Stays null when never set; no getter here substitutes an empty list, so callers that
         * iterate it need their own null check.
         */
        public List<PageBean> page;

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public int getStatus() {
            return status;
        }

        public List<PageBean> getPage() {
            return page;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPage(List<PageBean> page) {
            this.page = page;
        }

        /**
         * Only its String getters apply the "-" fallback. The public fields themselves still hold
         * null, so code that reads a field directly sees null where the getter would return "-".
         */
        public static class PageBean {

            public String signCode;
            public String signTime;
            public int signId;
            public String backCode;
            public String backTime;
            public int backId;

            public int getSignId() {
                return signId;
            }

            public int getBackId() {
                return backId;
            }

            public void setSignCode(String signCode) {
                this.signCode = signCode;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public void setSignId(int signId) {
                this.signId = signId;
            }

            public void setBackCode(String backCode) {
                this.backCode = backCode;
            }

            public void setBackTime(String backTime) {
                this.backTime = backTime;
            }

            public void setBackId(int backId) {
                this.backId = backId;
            }

            /**
             * Only null is replaced; any other value, blank text included, is returned as stored.
             * The three String getters below follow the same rule, for signTime, backCode and
             * backTime.
             */
            public String getSignCode() {
                return signCode == null ? "-" :signCode;
            }

            public String getSignTime() {
                return signTime == null ? "-" :signTime;
            }


            public String getBackCode() {
                return backCode == null ? "-" :backCode;
            }

            public String getBackTime() {
                return backTime == null ? "-" :backTime;
            }

        }
    }
}
