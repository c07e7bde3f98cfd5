/*
 * Carries one group-evaluation submission: a chapter number, an item string and a two-level list
 * of appraisal options, where each parent option holds child options that each carry a scale
 * value. All state sits in public fields, and the getters and setters only read or write them, so
 * callers can use either route. Nothing is validated or copied. Unset fields keep Java defaults: 0
 * for ints and null for the string and the lists.
 */
package com.selrolin.studyeasily.model.commit;

import java.util.List;

public class StudentGroupEvaluationDto {

    public int courseChapterId;

    public String itemId;

    /**
     * The setter stores the caller's list itself and the getter hands back that same list, so
     * edits made through either reference change this object.
     */
    public List<AppraiseUserScalesBean> appraiseUserScales;

    public List<AppraiseUserScalesBean> getAppraiseUserScales() {
        return appraiseUserScales;
    }

    public int getCourseChapterId() {
        return courseChapterId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setAppraiseUserScales(List<AppraiseUserScalesBean> appraiseUserScales) {
        this.appraiseUserScales = appraiseUserScales;
    }

    public void setCourseChapterId(int courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public static class AppraiseUserScalesBean {
        /**
         * appraiseOptionId : 0
         * children : [{"appraiseOptionId":0,"scale":0}]
         */

        public int appraiseOptionId;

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

        public static class ChildrenBean {
            /**
             * appraiseOptionId : 0
             * scale : 0
             */

            public int appraiseOptionId;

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
        }
    }
}
