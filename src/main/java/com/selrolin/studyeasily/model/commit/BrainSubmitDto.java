/*
 * Carries a discussion submission: content, theme, a chapter id, a group id string and an integer
 * type, with plain getters and setters and no other logic.
 */
package com.selrolin.studyeasily.model.commit;

/**
 * describe:
 * 讨论提交
 */
public class BrainSubmitDto {

    /**
     * content : string
     * courseChapterId : 0
     * groupIds : string
     * theme : string
     * type : 0
     */

    public String content;
    /**
     * Held as a long here, while AuthIDCardPost, RefrectCommit and the evaluation classes hold the
     * chapter id as an int.
     */
    public long courseChapterId;
    /**
     * A single string rather than a list, so several ids travel in one value.
     */
    public String groupIds;
    public String theme;
    /**
     * Defaults to 0 when never set.
     */
    public int type;

    public String getContent() {
        return content;
    }

    public long getCourseChapterId() {
        return courseChapterId;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public String getTheme() {
        return theme;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseChapterId(long courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setType(int type) {
        this.type = type;
    }
}
