/*
 * Wraps a result code, a message and one payload describing a single sign record: teacher and
 * chapter names, two status ints, two loosely typed times, a long currentTime and two nested code
 * records, one for the sign step and one for the back step. Unlike the other sign DTOs, no getter
 * here replaces null, so callers must check data, courseSign, courseSignBack and each String
 * before use. The two nested classes hold the same five fields but are distinct types, so an
 * instance of one cannot be passed where the other is expected.
 */
package com.selrolin.studyeasily.model;

public class SignMessageDto {


    public int result;
    public String msg;
    /**
     * Null until set; code that reads getData().getCourseSign() must check both levels before
     * using the inner record.
     */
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
        public int signStatus;
        public int backStatus;
        /**
         * Declared as Object, so any type can be stored here. Callers must test the runtime type
         * before casting, since a wrong cast throws ClassCastException.
         */
        public Object signTime;
        /**
         * Same Object typing as signTime, with the same need to check the runtime type before
         * casting.
         */
        public Object signBackTime;
        public String courseChapterName;
        public CourseSignBean courseSign;
        public CourseSignBackBean courseSignBack;
        /**
         * A long that reads 0 when never set, so this field alone cannot tell an absent value from
         * a real 0.
         */
        public long currentTime;

        public String getTeacherName() {
            return teacherName;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public int getBackStatus() {
            return backStatus;
        }

        /**
         * Returns the stored Object unchanged, null included; there is no "-" fallback as in the
         * list-style sign DTOs.
         */
        public Object getSignTime() {
            return signTime;
        }

        public Object getSignBackTime() {
            return signBackTime;
        }

        public String getCourseChapterName() {
            return courseChapterName;
        }

        public CourseSignBean getCourseSign() {
            return courseSign;
        }

        public CourseSignBackBean getCourseSignBack() {
            return courseSignBack;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public void setBackStatus(int backStatus) {
            this.backStatus = backStatus;
        }

        public void setSignTime(Object signTime) {
            this.signTime = signTime;
        }

        public void setSignBackTime(Object signBackTime) {
            this.signBackTime = signBackTime;
        }

        public void setCourseChapterName(String courseChapterName) {
            this.courseChapterName = courseChapterName;
        }

        public void setCourseSign(CourseSignBean courseSign) {
            this.courseSign = courseSign;
        }

        public void setCourseSignBack(CourseSignBackBean courseSignBack) {
            this.courseSignBack = courseSignBack;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        /**
         * Keeps both a numeric createTime and a text createTimeStr. Nothing here keeps the two in
         * step, so setting one leaves the other as it was.
         */
        public static class CourseSignBean {

            public int id;
            public String signCode;
            public int type;
            public long createTime;
            public String createTimeStr;

            public int getId() {
                return id;
            }

            /**
             * Returns the stored value as is, including null, so display code must supply its own
             * placeholder.
             */
            public String getSignCode() {
                return signCode;
            }

            public int getType() {
                return type;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSignCode(String signCode) {
                this.signCode = signCode;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }
        }

        /**
         * Mirrors CourseSignBean field for field but is a separate class. A change to one class is
         * not carried over to the other, and each must be edited on its own.
         */
        public static class CourseSignBackBean {

            public int id;
            public String signCode;
            public int type;
            public long createTime;
            public String createTimeStr;

            public int getId() {
                return id;
            }

            public String getSignCode() {
                return signCode;
            }

            public int getType() {
                return type;
            }

            /**
             * As in CourseSignBean, this long and createTimeStr are stored independently, and
             * neither is derived from the other.
             */
            public long getCreateTime() {
                return createTime;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSignCode(String signCode) {
                this.signCode = signCode;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }
        }
    }
}
