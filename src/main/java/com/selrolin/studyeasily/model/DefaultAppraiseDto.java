/*
 * Models a reply carrying an evaluation form. The DataBean has a status flag and a list of
 * top-level options, and each option holds child items with an id, a name, a scale and a max.
 * Every class here, the envelope included, implements Serializable. ChildrenBean is the only
 * mutable type, with setters for scale and max, so a child's values can be edited in place.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The evaluation form of a class chapter (options with scored children). */
public class DefaultAppraiseDto implements Serializable {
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

    public static class DataBean implements Serializable {
        public boolean status;
        public List<CourseAppraiseOptionListBean> courseAppraiseOptionList;

        public boolean isStatus() {
            return status;
        }

        public List<CourseAppraiseOptionListBean> getCourseAppraiseOptionList() {
            return courseAppraiseOptionList == null ? new ArrayList<>() : courseAppraiseOptionList;
        }

        public static class CourseAppraiseOptionListBean implements Serializable {
            public int id;
            public String name;
            public List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                // Returns the live children list when it is set, so setScale and setMax calls on
                // its items change this form. A null field gives a new empty list that is not
                // stored.
                return children == null ? new ArrayList<>() : children;
            }

            public static class ChildrenBean implements Serializable {
                public int id;
                public String name;
                public int scale;
                public int max;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getScale() {
                    return scale;
                }

                /**
                 * setScale stores any int, with no check against max.
                 */
                public void setScale(int scale) {
                    this.scale = scale;
                }

                public int getMax() {
                    return max;
                }

                public void setMax(int max) {
                    this.max = max;
                }
            }
        }
    }
}
