/*
 * Carries a student rating of a teacher as a two-level tree. Each top-level entry has a quota id
 * and a list of children, and each child pairs its own quota id with an integer scale. The chapter
 * id sits beside the list at the top level. None of the three classes overrides toString.
 */
package com.selrolin.studyeasily.model.commit;

import java.util.List;

/**
 * describe:
 * 学生评价老师提交数据的信息
 */
public class StuForTeachDto {

    /**
     * courseAppraiseTeachings : [{"children":[{"quotaId":0,"scale":0}],"quotaId":0}]
     * courseChapterId : 0
     */

    public List<CourseAppraiseTeachingsBean> courseAppraiseTeachings;
    public int courseChapterId;

    public List<CourseAppraiseTeachingsBean> getCourseAppraiseTeachings() {
        return courseAppraiseTeachings;
    }

    public int getCourseChapterId() {
        return courseChapterId;
    }

    public void setCourseAppraiseTeachings(List<CourseAppraiseTeachingsBean> courseAppraiseTeachings) {
        this.courseAppraiseTeachings = courseAppraiseTeachings;
    }

    public void setCourseChapterId(int courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public static class CourseAppraiseTeachingsBean {
        /**
         * children : [{"quotaId":0,"scale":0}]
         * quotaId : 0
         */

        public int quotaId;
        /**
         * Null until setChildren is called, so a parent entry can exist with no child list at all.
         */
        public List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public int getQuotaId() {
            return quotaId;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setQuotaId(int quotaId) {
            this.quotaId = quotaId;
        }

        public static class ChildrenBean {
            /**
             * quotaId : 0
             * scale : 0
             */

            public int quotaId;
            /**
             * An int with no range check here; it stays 0 when unset.
             */
            public int scale;

            public int getQuotaId() {
                return quotaId;
            }

            public int getScale() {
                return scale;
            }

            public void setQuotaId(int quotaId) {
                this.quotaId = quotaId;
            }

            public void setScale(int scale) {
                this.scale = scale;
            }
        }
    }
}
