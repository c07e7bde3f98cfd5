/*
 * Carries a result code, a message and a payload with teacher name, avatar, a status and a list of
 * per-entry attendance records. Each record stores three status ints, a long currentTime and four
 * strings for the sign and sign-back codes and times. The four String getters return "-" for a
 * missing value, so display code can use them directly. The ints and the long fall back to 0 when
 * never set.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class SignStuDto {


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
         * Null when never set; callers that iterate it need their own null check, since getPage()
         * returns it unchanged.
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
         * Its field names differ from SignMainDto's PageBean: signBackCode and signBackTime here,
         * backCode and backTime there. The two entry types are therefore not interchangeable, even
         * though their outer DataBean fields match.
         */
        public static class PageBean {

            public int attendanceStatus;
            /**
             * Stored per entry rather than once in DataBean, so each record carries its own copy
             * of this value.
             */
            public long currentTime;
            public String signTime;
            public String signCode;
            public String signBackTime;
            public String signBackCode;
            public int backStatus;
            public int signStatus;

            public int getAttendanceStatus() {
                return attendanceStatus;
            }

            public long getCurrentTime() {
                return currentTime;
            }

            /**
             * Only null becomes "-"; any other String, blank included, is returned unchanged, and
             * the same holds for the next three getters. Reading the public field directly
             * bypasses this and can yield null.
             */
            public String getSignTime() {
                return signTime == null ? "-":signTime;
            }

            public String getSignCode() {
                return signCode == null ? "-":signCode;
            }

            public String getSignBackTime() {
                return signBackTime == null ? "-":signBackTime;
            }

            public String getSignBackCode() {
                return signBackCode  == null ? "-":signBackCode;
            }

            public int getBackStatus() {
                return backStatus;
            }

            public int getSignStatus() {
                return signStatus;
            }

            public void setAttendanceStatus(int attendanceStatus) {
                this.attendanceStatus = attendanceStatus;
            }

            public void setCurrentTime(long currentTime) {
                this.currentTime = currentTime;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public void setSignCode(String signCode) {
                this.signCode = signCode;
            }

            public void setSignBackTime(String signBackTime) {
                this.signBackTime = signBackTime;
            }

            public void setSignBackCode(String signBackCode) {
                this.signBackCode = signBackCode;
            }

            public void setBackStatus(int backStatus) {
                this.backStatus = backStatus;
            }

            public void setSignStatus(int signStatus) {
                this.signStatus = signStatus;
            }
        }
    }
}
