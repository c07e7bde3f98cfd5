/*
 * Models a reply for one group evaluation of a student. It has the same shape as the teacher
 * evaluation reply: user name, class string and avatar, then appraise entries. Each entry has a
 * scale, a scored option and children built the same way. Its classes are separate types, so an
 * object from one reply cannot be passed where the other is expected, even though every field
 * matches.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

/** One group evaluation of a student. */
public class GroupCommentsDetailDto {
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
        public UserDataBean userData;
        public List<AppraiseListBean> appraiseList;

        public UserDataBean getUserData() {
            return userData;
        }

        public List<AppraiseListBean> getAppraiseList() {
            return appraiseList == null ? new ArrayList<>() : appraiseList;
        }

        public static class UserDataBean {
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

        public static class AppraiseListBean {
            /**
             * The entry's scale and courseAppraiseOption.scale are separate fields, and no code
             * here keeps them equal or derives one from the other.
             */
            public int scale;
            public CourseAppraiseOptionBean courseAppraiseOption;
            public List<ChildrenBean> children;

            public int getScale() {
                return scale;
            }

            public CourseAppraiseOptionBean getCourseAppraiseOption() {
                return courseAppraiseOption;
            }

            public List<ChildrenBean> getChildren() {
                // Null children yield a new empty list that is not stored. An entry with no
                // sub-entries therefore reads the same as one with an empty list.
                return children == null ? new ArrayList<>() : children;
            }

            public static class CourseAppraiseOptionBean {
                public String name;
                public int scale;

                public String getName() {
                    return name;
                }

                public int getScale() {
                    return scale;
                }
            }

            public static class ChildrenBean {
                public int scale;
                public CourseAppraiseOptionBeanX courseAppraiseOption;

                public int getScale() {
                    return scale;
                }

                public CourseAppraiseOptionBeanX getCourseAppraiseOption() {
                    return courseAppraiseOption;
                }

                /**
                 * CourseAppraiseOptionBeanX has the same two fields as CourseAppraiseOptionBean
                 * but is a different type, so code that handles both needs two paths.
                 */
                public static class CourseAppraiseOptionBeanX {
                    public String name;
                    public int scale;

                    public String getName() {
                        return name;
                    }

                    public int getScale() {
                        return scale;
                    }
                }
            }
        }
    }
}
