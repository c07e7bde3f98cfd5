/*
 * Pairs a classes id with a group count in public int fields, read or written directly or through
 * the accessors. Both start at 0.
 */
package com.selrolin.studyeasily.model.commit;

public class SubmitGroupDto {
    public int classesId;
    public int groupNum;

    public int getClassesId() {
        return classesId;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setClassesId(int classesId) {
        this.classesId = classesId;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }
}
