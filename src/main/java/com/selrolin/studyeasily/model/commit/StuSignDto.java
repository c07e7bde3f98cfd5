/*
 * Carries a student sign-in request: a chapter id held as a long, a sign code string and an
 * integer type. Each field stays at 0 or null until its setter runs.
 */
package com.selrolin.studyeasily.model.commit;

/**
 * describe:
 * 学生签到信息
 */
public class StuSignDto {

    /**
     * courseChapterId : 0
     * signCode : string
     * type : 0
     */

    public long courseChapterId;
    public String signCode;
    /**
     * Defaults to 0 when never set.
     */
    public int type;

    public long getCourseChapterId() {
        return courseChapterId;
    }

    public String getSignCode() {
        return signCode;
    }

    public int getType() {
        return type;
    }

    public void setCourseChapterId(long courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
