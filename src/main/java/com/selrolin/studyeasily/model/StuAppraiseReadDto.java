/*
 * Pairs a course chapter id with a type int, set together through the constructor and changeable
 * afterwards through setters.
 */
package com.selrolin.studyeasily.model;

public class StuAppraiseReadDto {

    public int courseChapterId;
    public int type;

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so every
     * instance must be created with both values.
     */
    public StuAppraiseReadDto(int courseChapterId, int type) {
        this.courseChapterId = courseChapterId;
        this.type = type;
    }

    public int getCourseChapterId() {
        return courseChapterId;
    }

    public int getType() {
        return type;
    }

    public void setCourseChapterId(int courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
