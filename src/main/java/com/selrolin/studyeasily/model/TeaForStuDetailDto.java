/*
 * Holds a nested, mutable record of one student's detail: a result code and a msg wrap a DataBean
 * with a UserDataBean and a list of AppraiseListBean entries, each holding a list of ChildrenBean.
 * The shape parallels StudentSelfDetailDto, but nothing here is Serializable, the quota data sits
 * directly on each entry instead of in a nested option object, and the user getters return fields
 * as they are. Accessors only read and write fields, and none computes or validates anything.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class TeaForStuDetailDto {

    /**
     * A primitive int that defaults to 0 when never assigned.
     */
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * userData and appraiseList are independent, so either may be null while the other is set.
         */
        public UserDataBean userData;
        public List<AppraiseListBean> appraiseList;

        public UserDataBean getUserData() {
            return userData;
        }

        public List<AppraiseListBean> getAppraiseList() {
            return appraiseList;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
        }

        public void setAppraiseList(List<AppraiseListBean> appraiseList) {
            this.appraiseList = appraiseList;
        }

        /**
         * These getters return the raw fields, so an unset realName comes back null, whereas
         * StudentSelfDetailDto.UserBean turns the same case into an empty string; code that moves
         * between the two must handle both.
         */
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
         * AppraiseListBean is the top level; quotaId, quotaName, quotaScale and scale are
         * independent fields with no checks between them, so for example a scale of 7 with a
         * quotaScale of 5 is stored as given.
         */
        public static class AppraiseListBean {

            /**
             * Stored as given; the link between levels that the code actually follows is the
             * children list, and nothing here checks fatherId against any id.
             */
            public int fatherId;
            public int id;
            public int quotaId;
            public String quotaName;
            public int quotaScale;
            public int scale;
            public int type;
            /**
             * Stored by reference and not copied; null when unset, so iterate it only after a null
             * check.
             */
            public List<ChildrenBean> children;

            public int getFatherId() {
                return fatherId;
            }

            public int getId() {
                return id;
            }

            public int getQuotaId() {
                return quotaId;
            }

            public String getQuotaName() {
                return quotaName;
            }

            public int getQuotaScale() {
                return quotaScale;
            }

            public int getScale() {
                return scale;
            }

            public int getType() {
                return type;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setFatherId(int fatherId) {
                this.fatherId = fatherId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setQuotaId(int quotaId) {
                this.quotaId = quotaId;
            }

            public void setQuotaName(String quotaName) {
                this.quotaName = quotaName;
            }

            public void setQuotaScale(int quotaScale) {
                this.quotaScale = quotaScale;
            }

            public void setScale(int scale) {
                this.scale = scale;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * ChildrenBean repeats the entry fields but types children as Object, so the typed
             * tree ends at this second level, and any deeper content must be checked and cast by
             * the caller.
             */
            public static class ChildrenBean {

                public Object children;
                public int fatherId;
                public int id;
                public int quotaId;
                public String quotaName;
                public int quotaScale;
                public int scale;
                public int type;

                public Object getChildren() {
                    return children;
                }

                public int getFatherId() {
                    return fatherId;
                }

                public int getId() {
                    return id;
                }

                public int getQuotaId() {
                    return quotaId;
                }

                public String getQuotaName() {
                    return quotaName;
                }

                public int getQuotaScale() {
                    return quotaScale;
                }

                public int getScale() {
                    return scale;
                }

                public int getType() {
                    return type;
                }

                public void setChildren(Object children) {
                    this.children = children;
                }

                public void setFatherId(int fatherId) {
                    this.fatherId = fatherId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setQuotaId(int quotaId) {
                    this.quotaId = quotaId;
                }

                public void setQuotaName(String quotaName) {
                    this.quotaName = quotaName;
                }

                public void setQuotaScale(int quotaScale) {
                    this.quotaScale = quotaScale;
                }

                public void setScale(int scale) {
                    this.scale = scale;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
