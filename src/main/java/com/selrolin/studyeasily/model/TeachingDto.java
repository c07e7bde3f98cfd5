/*
 * Holds one reply about a course chapter: a result code, a message, and data that names the
 * chapter by id and name, with its course, teacher and class, a status flag and two face codes.
 * Nothing here checks that data is present, so getData returns null when the field was never set.
 */
package com.selrolin.studyeasily.model;

public class TeachingDto {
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

    public static class DataBean {
        public int courseChapterId;
        public String courseChapterName;
        public String courseName;
        public String teacherName;
        public String classesName;
        /**
         * This is a plain boolean, unlike the two int face fields beside it, and it reads false
         * when never set.
         */
        public boolean status;
        public int faceStatus;
        public int faceAuthStatus;

        public int getCourseChapterId() {
            return courseChapterId;
        }

        public String getCourseChapterName() {
            return courseChapterName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getClassesName() {
            return classesName;
        }

        public boolean isStatus() {
            return status;
        }

        public int getFaceStatus() {
            return faceStatus;
        }

        public int getFaceAuthStatus() {
            return faceAuthStatus;
        }
    }
}
