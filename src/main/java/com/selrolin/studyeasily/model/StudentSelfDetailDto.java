/*
 * Holds a nested, serializable record of a student's own detail: a result code and a msg wrap a
 * DataBean with a boolean status, a UserBean and a list of AppraiseListBean entries. Each
 * AppraiseListBean carries a CourseAppraiseOptionBean and a list of ChildrenBean, and each child
 * carries its own CourseAppraiseOptionBeanX, so the typed tree stops after two levels and anything
 * deeper is an untyped Object. All accessors simply read or write fields, except the three
 * UserBean getters, which turn a null field into an empty string. Every class implements
 * Serializable, so an instance can be written with Java object streams as long as the values it
 * holds are serializable too.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and streams written before such a change then fail to
 * deserialize.
 */
public class StudentSelfDetailDto implements Serializable {

    public int result;
    public String msg;
    /**
     * Null until set, so code that reads user or appraiseList must check data first.
     */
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive boolean, so an unset instance reads false, which cannot be told apart from
         * an explicit false.
         */
        public boolean status;
        public UserBean user;
        /**
         * Stored by reference and not copied; may be null, so code that iterates it needs its own
         * null check.
         */
        public List<AppraiseListBean> appraiseList;

        public boolean isStatus() {
            return status;
        }

        public UserBean getUser() {
            return user;
        }

        public List<AppraiseListBean> getAppraiseList() {
            return appraiseList;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setAppraiseList(List<AppraiseListBean> appraiseList) {
            this.appraiseList = appraiseList;
        }

        /**
         * UserBean getters never return null: with realName null, getRealName returns "" while the
         * field itself stays null, so reading the field directly and calling the getter can give
         * different results.
         */
        public static class UserBean implements Serializable {

            public String realName;
            public String classes;
            public String avatar;

            public String getRealName() {
                return realName == null ? "" : realName;
            }

            public String getClasses() {
                return classes == null ? "" : classes;
            }

            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setClasses(String classes) {
                this.classes = classes;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * AppraiseListBean is the top level of the appraisal tree; appraiseOptionId and
         * courseAppraiseOption.id are stored separately, and nothing here keeps them equal.
         */
        public static class AppraiseListBean implements Serializable{

            public int id;
            /**
             * type and scale are plain ints with no range checks, so any value is kept as given.
             */
            public int type;
            public int scale;
            public int appraiseOptionId;
            public CourseAppraiseOptionBean courseAppraiseOption;
            /**
             * Serializing this list works only if the list object placed here is itself
             * serializable, which the Serializable marker on this class does not enforce.
             */
            public List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getScale() {
                return scale;
            }

            public int getAppraiseOptionId() {
                return appraiseOptionId;
            }

            public CourseAppraiseOptionBean getCourseAppraiseOption() {
                return courseAppraiseOption;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setScale(int scale) {
                this.scale = scale;
            }

            public void setAppraiseOptionId(int appraiseOptionId) {
                this.appraiseOptionId = appraiseOptionId;
            }

            public void setCourseAppraiseOption(CourseAppraiseOptionBean courseAppraiseOption) {
                this.courseAppraiseOption = courseAppraiseOption;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * CourseAppraiseOptionBean has no quotaScale, unlike CourseAppraiseOptionBeanX; apart
             * from that the two share field names but are separate types.
             */
            public static class CourseAppraiseOptionBean implements Serializable{

                public int id;
                public String name;
                public int quotaId;
                public int type;
                public int scale;
                /**
                 * Declared as Object, so serialization throws NotSerializableException if the
                 * instance held here is not serializable, and readers must check its runtime type
                 * before casting.
                 */
                public Object children;
                public long createTime;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getQuotaId() {
                    return quotaId;
                }

                public int getType() {
                    return type;
                }

                public int getScale() {
                    return scale;
                }

                public Object getChildren() {
                    return children;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setQuotaId(int quotaId) {
                    this.quotaId = quotaId;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setScale(int scale) {
                    this.scale = scale;
                }

                public void setChildren(Object children) {
                    this.children = children;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }
            }

            /**
             * ChildrenBean is the second level; its children field is an Object rather than a
             * list, so any deeper level comes back untyped.
             */
            public static class ChildrenBean implements Serializable{

                public int id;
                public int type;
                public int scale;
                /**
                 * quotaScale appears both here and in CourseAppraiseOptionBeanX; they are separate
                 * fields, and nothing keeps them in step.
                 */
                public int quotaScale;
                public int appraiseOptionId;
                public CourseAppraiseOptionBeanX courseAppraiseOption;
                public Object children;

                public int getId() {
                    return id;
                }

                public int getType() {
                    return type;
                }

                public int getScale() {
                    return scale;
                }

                public int getQuotaScale() {
                    return quotaScale;
                }

                public int getAppraiseOptionId() {
                    return appraiseOptionId;
                }

                public CourseAppraiseOptionBeanX getCourseAppraiseOption() {
                    return courseAppraiseOption;
                }

                public Object getChildren() {
                    return children;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setScale(int scale) {
                    this.scale = scale;
                }

                public void setQuotaScale(int quotaScale) {
                    this.quotaScale = quotaScale;
                }

                public void setAppraiseOptionId(int appraiseOptionId) {
                    this.appraiseOptionId = appraiseOptionId;
                }

                public void setCourseAppraiseOption(CourseAppraiseOptionBeanX courseAppraiseOption) {
                    this.courseAppraiseOption = courseAppraiseOption;
                }

                public void setChildren(Object children) {
                    this.children = children;
                }

                /**
                 * Nested inside ChildrenBean, so its full name carries the ChildrenBean path, and
                 * it is not the same class as CourseAppraiseOptionBean even where the fields
                 * match.
                 */
                public static class CourseAppraiseOptionBeanX implements Serializable{

                    public int id;
                    public String name;
                    public int quotaId;
                    public int type;
                    public int quotaScale;
                    public int scale;
                    public Object children;
                    public long createTime;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getQuotaId() {
                        return quotaId;
                    }

                    public int getType() {
                        return type;
                    }

                    public int getQuotaScale() {
                        return quotaScale;
                    }

                    public int getScale() {
                        return scale;
                    }

                    public Object getChildren() {
                        return children;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setQuotaId(int quotaId) {
                        this.quotaId = quotaId;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public void setQuotaScale(int quotaScale) {
                        this.quotaScale = quotaScale;
                    }

                    public void setScale(int scale) {
                        this.scale = scale;
                    }

                    public void setChildren(Object children) {
                        this.children = children;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }
                }
            }
        }
    }
}
