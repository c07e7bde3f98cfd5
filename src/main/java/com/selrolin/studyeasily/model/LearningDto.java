/*
 * Models a reply for one course chapter. The DataBean gives the course name, a role code, the
 * class id, the chapter status and a list of resource sections. Each section holds a tree of
 * ChildrensBean items, and each item has its own childrens list of the same type, so nesting can
 * go to any depth and is walked recursively. Items carry file details, a double currentProgress
 * and a long videoSecond. Sections and items implement Serializable, but DataBean and
 * CourseChapterBean do not.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearningDto {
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
        public String courseName;
        /**
         * role is a plain int code, returned as stored.
         */
        public int role;
        public int classesId;
        public CourseChapterBean courseChapter;
        public List<CourseResourcesBean> courseResources;

        public String getCourseName() {
            return courseName;
        }

        public int getRole() {
            return role;
        }

        public int getClassesId() {
            return classesId;
        }

        public CourseChapterBean getCourseChapter() {
            return courseChapter;
        }

        public List<CourseResourcesBean> getCourseResources() {
            // A null field gives a new empty list that is not stored back.
            return courseResources == null ? new ArrayList<>() : courseResources;
        }

        public static class CourseChapterBean {
            public int status;

            public int getStatus() {
                return status;
            }
        }

        public static class CourseResourcesBean implements Serializable {
            public String name;
            public List<ChildrensBean> childrens;

            public String getName() {
                return name;
            }

            public List<ChildrensBean> getChildrens() {
                return childrens == null ? new ArrayList<>() : childrens;
            }

            public static class ChildrensBean implements Serializable {
                public int id;
                public String name;
                public int type;
                public int fileType;
                public String fileName;
                public String fileUrl;
                public String mrName;
                public String codeImage;
                /**
                 * currentProgress is a double while videoSecond is a long, and nothing here
                 * converts between them or bounds the progress value.
                 */
                public double currentProgress;
                public long videoSecond;
                /**
                 * Leaf items read as an empty list through getChildrens, whether this field is
                 * null or empty.
                 */
                public List<ChildrensBean> childrens;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public int getFileType() {
                    return fileType;
                }

                public String getFileName() {
                    return fileName;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public String getMrName() {
                    return mrName;
                }

                public String getCodeImage() {
                    return codeImage;
                }

                public double getCurrentProgress() {
                    return currentProgress;
                }

                public long getVideoSecond() {
                    return videoSecond;
                }

                public List<ChildrensBean> getChildrens() {
                    return childrens == null ? new ArrayList<>() : childrens;
                }
            }
        }
    }
}
