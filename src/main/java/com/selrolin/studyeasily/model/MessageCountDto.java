/*
 * Carries a status result, a message and a data payload of nine integer counters: one total plus
 * eight per-category counts. Both classes are plain holders with public fields and matching
 * getters and setters. No validation or logic links the fields, so nothing here checks that count
 * matches the other eight. Unset counters read as 0, and data stays null until setData is called
 * or the field is assigned directly.
 */
package com.selrolin.studyeasily.model;

public class MessageCountDto {

    public int result;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns msg as stored, so a caller gets null when no message was set.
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

    /**
     * Holds the counters as public fields, so callers may read or write them with or without the
     * accessors, which add no behaviour.
     */
    public static class DataBean {

        /**
         * Stored as its own value, not computed from the eight fields below; a caller who wants a
         * sum of the category counters must add them up itself.
         */
        public int count;
        public int resourceCount;
        public int systemCount;
        public int brainstormCount;
        public int courseResourceCount;
        public int testCount;
        public int examCount;
        public int appraiseCount;
        public int operationCount;

        public int getAppraiseCount() {
            return appraiseCount;
        }

        public int getBrainstormCount() {
            return brainstormCount;
        }

        public int getCount() {
            return count;
        }

        public int getCourseResourceCount() {
            return courseResourceCount;
        }

        public int getExamCount() {
            return examCount;
        }

        public int getOperationCount() {
            return operationCount;
        }

        public int getResourceCount() {
            return resourceCount;
        }

        public int getSystemCount() {
            return systemCount;
        }

        public int getTestCount() {
            return testCount;
        }

        public void setAppraiseCount(int appraiseCount) {
            this.appraiseCount = appraiseCount;
        }

        public void setBrainstormCount(int brainstormCount) {
            this.brainstormCount = brainstormCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCourseResourceCount(int courseResourceCount) {
            this.courseResourceCount = courseResourceCount;
        }

        public void setExamCount(int examCount) {
            this.examCount = examCount;
        }

        public void setOperationCount(int operationCount) {
            this.operationCount = operationCount;
        }

        public void setResourceCount(int resourceCount) {
            this.resourceCount = resourceCount;
        }

        public void setSystemCount(int systemCount) {
            this.systemCount = systemCount;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }
    }
}
