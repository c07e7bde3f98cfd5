/*
 * Carries a student teaching evaluation as a two-level tree keyed by appraisal option ids. Each
 * top-level AppraiseUserScalesBean holds an option id and a list of ChildrenBean entries, and each
 * child pairs an option id with an integer scale. Unlike the similar tree in StuForTeachDto, all
 * three classes here override toString, so printing the outer object prints the list, each entry
 * and its children.
 */
package com.selrolin.studyeasily.model.commit;

import java.util.List;

/**
 * describe:
 * 学生评教
 */
public class StudentEvaluatingTeachingDto {

    /**
     * courseChapterId : 0
     * appraiseUserScales : [{"appraiseOptionId":0,"children":[{"appraiseOptionId":0,"scale":0}]}]
     */

    public int courseChapterId;
    /**
     * Null until set; toString then prints appraiseUserScales=null.
     */
    public List<AppraiseUserScalesBean> appraiseUserScales;

    public List<AppraiseUserScalesBean> getAppraiseUserScales() {
        return appraiseUserScales;
    }

    public int getCourseChapterId() {
        return courseChapterId;
    }

    public void setAppraiseUserScales(List<AppraiseUserScalesBean> appraiseUserScales) {
        this.appraiseUserScales = appraiseUserScales;
    }

    public void setCourseChapterId(int courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    @Override
    public String toString() {
        // Example with ArrayLists: chapter 5 with option 2 holding one child of option 7 at scale
        // 3 prints StudentEvaluatingTeachingDto{courseChapterId=5,
        // appraiseUserScales=[AppraiseUserScalesBean{appraiseOptionId=2,
        // children=[ChildrenBean{appraiseOptionId=7, scale=3}]}]}.
        return "StudentEvaluatingTeachingDto{" +
                "courseChapterId=" + courseChapterId +
                ", appraiseUserScales=" + appraiseUserScales +
                '}';
    }

    public static class AppraiseUserScalesBean {
        /**
         * appraiseOptionId : 0
         * children : [{"appraiseOptionId":0,"scale":0}]
         */

        public int appraiseOptionId;
        /**
         * Null until setChildren is called, which prints as children=null.
         */
        public List<ChildrenBean> children;

        public int getAppraiseOptionId() {
            return appraiseOptionId;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setAppraiseOptionId(int appraiseOptionId) {
            this.appraiseOptionId = appraiseOptionId;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        @Override
        public String toString() {
            return "AppraiseUserScalesBean{" +
                    "appraiseOptionId=" + appraiseOptionId +
                    ", children=" + children +
                    '}';
        }

        public static class ChildrenBean {
            /**
             * appraiseOptionId : 0
             * scale : 0
             */

            public int appraiseOptionId;
            /**
             * No range is checked here; an unset scale stays 0.
             */
            public int scale;

            public int getAppraiseOptionId() {
                return appraiseOptionId;
            }

            public int getScale() {
                return scale;
            }

            public void setAppraiseOptionId(int appraiseOptionId) {
                this.appraiseOptionId = appraiseOptionId;
            }

            public void setScale(int scale) {
                this.scale = scale;
            }

            @Override
            public String toString() {
                return "ChildrenBean{" +
                        "appraiseOptionId=" + appraiseOptionId +
                        ", scale=" + scale +
                        '}';
            }
        }
    }
}
