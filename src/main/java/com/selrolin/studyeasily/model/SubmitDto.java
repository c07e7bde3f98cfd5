/*
 * Holds the outcome of a submission as a mutable record: a result code and a msg wrap a DataBean
 * with a score, counts of abandoned, right and wrong answers, hours, a pass status and a last-test
 * flag, each only stored and returned.
 */
package com.selrolin.studyeasily.model;

public class SubmitDto {

    public DataBean data;
    public String msg;
    public int result;

    public DataBean getData() {
        return data;
    }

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
     * No method relates the counts: score, rightNum, errorNum and abandonNum are stored
     * independently, so nothing here checks that they add up or that the score follows from them.
     */
    public static class DataBean {

        public int score;
        public int abandonNum;
        public int rightNum;
        public int errorNum;
        public double hours;
        public int passStatus;
        /**
         * Its accessor is isLastTest, giving the bean property name lastTest; an unset instance
         * reads false.
         */
        public boolean lastTest;

        public int getScore() {
            return score;
        }

        public int getAbandonNum() {
            return abandonNum;
        }

        public int getRightNum() {
            return rightNum;
        }

        public int getErrorNum() {
            return errorNum;
        }

        public double getHours() {
            return hours;
        }

        public int getPassStatus() {
            return passStatus;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setAbandonNum(int abandonNum) {
            this.abandonNum = abandonNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public void setErrorNum(int errorNum) {
            this.errorNum = errorNum;
        }

        public void setHours(double hours) {
            this.hours = hours;
        }

        public void setPassStatus(int passStatus) {
            this.passStatus = passStatus;
        }

        public boolean isLastTest() {
            return lastTest;
        }

        public void setLastTest(boolean lastTest) {
            this.lastTest = lastTest;
        }
    }
}
