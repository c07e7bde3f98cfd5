/*
 * Nests the data as a status flag, the student's userData with real name, classes and avatar, and
 * a list of appraisal entries, each with a quota name, two int scales and child entries of those
 * same three fields. Every nested class implements Serializable too, so the whole tree from the
 * top object down can go through Java serialization together; a nested type lacking it would make
 * that fail with NotSerializableException.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A student's own evaluation of the teaching of a class chapter. */
public class StuForTeaDetail implements Serializable {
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
        public UserDataBean userData;
        /**
         * The nesting has two levels only: AppraiseListBean entries hold ChildrenBean entries, and
         * ChildrenBean has no list of its own.
         */
        public List<AppraiseListBean> appraiseList;

        public boolean isStatus() {
            return status;
        }

        public UserDataBean getUserData() {
            return userData;
        }

        public List<AppraiseListBean> getAppraiseList() {
            return appraiseList == null ? new ArrayList<>() : appraiseList;
        }

        public static class UserDataBean implements Serializable {
            public String realName;
            public String classes;
            public String avatar;

            public String getRealName() {
                return realName;
            }

            public String getClasses() {
                return classes;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class AppraiseListBean implements Serializable {
            public String quotaName;
            /**
             * quotaScale and scale are both ints kept side by side; nothing here relates them, so
             * any ratio or total is left to callers.
             */
            public int quotaScale;
            public int scale;
            public List<ChildrenBean> children;

            public String getQuotaName() {
                return quotaName;
            }

            public int getQuotaScale() {
                return quotaScale;
            }

            public int getScale() {
                return scale;
            }

            public List<ChildrenBean> getChildren() {
                // Swaps a null children list for a new empty one that is not saved back.
                return children == null ? new ArrayList<>() : children;
            }

            public static class ChildrenBean implements Serializable {
                public String quotaName;
                public int quotaScale;
                public int scale;

                public String getQuotaName() {
                    return quotaName;
                }

                public int getQuotaScale() {
                    return quotaScale;
                }

                public int getScale() {
                    return scale;
                }
            }
        }
    }
}
