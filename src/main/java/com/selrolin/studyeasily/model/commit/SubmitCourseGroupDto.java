/*
 * Pairs a course id with a group count in public int fields. Both default to 0 until set, and
 * neither is range-checked.
 */
package com.selrolin.studyeasily.model.commit;

public class SubmitCourseGroupDto {
    public int courseId;
    public int groupNum;

    public int getCourseId() {
        return courseId;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }
}
