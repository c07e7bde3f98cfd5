/*
 * Carries one teacher evaluation submission: a chapter number, an item string, an integer type and
 * a two-level list of appraisal options whose children each carry a scale. The nested classes have
 * the same fields as those in the group evaluation object, but they are separate types. A list
 * built for one therefore cannot be assigned to the other. The accessors only read or write the
 * public fields, and nothing is checked or copied.
 */
package com.selrolin.studyeasily.model.commit;

import java.util.List;

public class TeacherCommentsSumbitDto {

    public int courseChapterId;

    public String itemId;

    /**
     * No set of allowed values is defined here. Whatever int the caller stores is kept, and 0
     * stands if it is never set.
     */
    public int type;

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

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }

    public static class AppraiseUserScalesBean {
        /**
         * appraiseOptionId : 0
         * children : [{"appraiseOptionId":0,"scale":0}]
         */

        public int appraiseOptionId;

        /**
         * Held by reference and null until setChildren is called, so readers should check for null
         * before iterating.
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
