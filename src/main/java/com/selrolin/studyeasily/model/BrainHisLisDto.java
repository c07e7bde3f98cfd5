/*
 * Holds a paged list of entries, each of which points at a course brainstorm by
 * courseBrainstormId. Here data is itself the page, with paging numbers and the result list,
 * whereas in AccountDetailDto the page sits one level deeper. Each ResultBean carries text, a
 * numeric createTime with a separate createTimeStr, a type code, the posting UserBean and
 * optionally a full CourseBrainstormBean. String getters map null to an empty string and
 * getResult() maps a null list to a new empty one. getData(), getUser() and getCourseBrainstorm()
 * return null as stored.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class BrainHisLisDto {

    /**
     * data : {"pageNo":1,"pageSize":10,"totalCount":1,"totalPages":1,"first":0,"isHasPre":false,"prePage":0,"nextPage":0,"isHasNext":false,"result":[{"id":27,"courseBrainstormId":2,"content":"666666","createTime":1524388664000,"createTimeStr":"2018-04-22 14:24:24","type":2,"user":{"id":12,"username":null,"password":null,"realName":"doctor","type":2,"nickname":null,"avatar":"http://files.example//base/file/avatar/2018/05/23/ecfee9c5-b2c6-4f97-8309-56b3d4f69609.png","sex":0,"mobile":null,"mobileCode":null,"email":null,"lock":2,"birthday":null,"hot":25,"appAccessToken":null,"token":null,"accessToken":null,"refreshToken":null,"loginTime":null,"loginIp":null,"createTime":null,"classesName":null,"classesIds":null,"stuNo":"st0001","professionalName":null,"introduce":null}}]}
     * msg : xxx
     * result : 0
     */

    public DataBean data;
    public String msg;
    public int result;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns null when msg was never set; only the nested beans have empty-string fallbacks.
     */
    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * The page itself. The sample shows pageNo 1, pageSize 10, totalCount 1, totalPages 1 and both
     * has-flags false, which agree with each other. This class never checks or recomputes them,
     * though, so they stay consistent only if they are set consistently.
     */
    public static class DataBean {
        /**
         * pageNo : 1
         * pageSize : 10
         * totalCount : 1
         * totalPages : 1
         * first : 0
         * isHasPre : false
         * prePage : 0
         * nextPage : 0
         * isHasNext : false
         * result : [{"id":27,"courseBrainstormId":2,"content":"666666","createTime":1524388664000,"createTimeStr":"2018-04-22 14:24:24","type":2,"user":{"id":12,"username":null,"password":null,"realName":"doctor","type":2,"nickname":null,"avatar":"http://files.example//base/file/avatar/2018/05/23/ecfee9c5-b2c6-4f97-8309-56b3d4f69609.png","sex":0,"mobile":null,"mobileCode":null,"email":null,"lock":2,"birthday":null,"hot":25,"appAccessToken":null,"token":null,"accessToken":null,"refreshToken":null,"loginTime":null,"loginIp":null,"createTime":null,"classesName":null,"classesIds":null,"stuNo":"st0001","professionalName":null,"introduce":null}}]
         */

        public int pageNo;
        public int pageSize;
        public int totalCount;
        public int totalPages;
        public int first;
        /**
         * Read through isHasPre() and written through setHasPre(); those names drop the Is that
         * the field keeps, unlike AccountDetailDto's isIsHasPre()/setIsHasPre(). isHasNext works
         * the same way.
         */
        public boolean isHasPre;
        public int prePage;
        public int nextPage;
        public boolean isHasNext;
        /**
         * May be null when never set; read it through getResult(), which substitutes an empty
         * list.
         */
        public List<ResultBean> result;

        public int getFirst() {
            return first;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPrePage() {
            return prePage;
        }

        /**
         * While result is null this builds a fresh ArrayList on every call. Items added to that
         * list are lost and the field stays null, so a list must be stored with setResult() for
         * changes to stick.
         */
        public List<ResultBean> getResult() {
            return result == null ? new ArrayList<ResultBean>() : result;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * Reads the field isHasNext; unset, it is false, the same as in the single-page sample.
         */
        public boolean isHasNext() {
            return isHasNext;
        }

        public boolean isHasPre() {
            return isHasPre;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        /**
         * The parameter is named hasNext while the field is isHasNext, so the plain assignment
         * needs no this. prefix to reach the field.
         */
        public void setHasNext(boolean hasNext) {
            isHasNext = hasNext;
        }

        public void setHasPre(boolean hasPre) {
            isHasPre = hasPre;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * One entry of the page. user and courseBrainstorm are nested objects that may each be
         * null, so a call such as getUser().getRealName() needs a null check on getUser() first.
         */
        public static class ResultBean {
            /**
             * id : 27
             * courseBrainstormId : 2
             * content : 666666
             * createTime : 1524388664000
             * createTimeStr : 2018-04-22 14:24:24
             * type : 2
             * user : {"id":12,"username":null,"password":null,"realName":"doctor","type":2,"nickname":null,"avatar":"http://files.example//base/file/avatar/2018/05/23/ecfee9c5-b2c6-4f97-8309-56b3d4f69609.png","sex":0,"mobile":null,"mobileCode":null,"email":null,"lock":2,"birthday":null,"hot":25,"appAccessToken":null,"token":null,"accessToken":null,"refreshToken":null,"loginTime":null,"loginIp":null,"createTime":null,"classesName":null,"classesIds":null,"stuNo":"st0001","professionalName":null,"introduce":null}
             */

            public int id;
            /**
             * Identifies the brainstorm by id. When courseBrainstorm is present it carries the
             * full record, and this class does not check that its id matches this value.
             */
            public int courseBrainstormId;
            public String content;
            /**
             * A long because values like the sample 1524388664000 exceed the int maximum of
             * 2147483647. createTimeStr is a separately supplied text form and is not derived from
             * this value here.
             */
            public long createTime;
            public String createTimeStr;
            /**
             * An int code with no meaning defined in this class; the sample uses 2, and an unset
             * value reads 0.
             */
            public int type;
            public UserBean user;
            /**
             * Not listed in the sample doc above, so it stays null unless set;
             * getCourseBrainstorm() returns it without a fallback.
             */
            public CourseBrainstormBean courseBrainstorm;

            /**
             * Maps null to an empty string, as do getCreateTimeStr() and the string getters of
             * both nested beans except the Object-typed UserBean fields.
             */
            public String getContent() {
                return content == null ? "" : content;
            }

            public CourseBrainstormBean getCourseBrainstorm() {
                return courseBrainstorm;
            }

            public int getCourseBrainstormId() {
                return courseBrainstormId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateTimeStr() {
                return createTimeStr == null ? "" : createTimeStr;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns null when no user was set; there is no empty UserBean fallback.
             */
            public UserBean getUser() {
                return user;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCourseBrainstorm(CourseBrainstormBean courseBrainstorm) {
                this.courseBrainstorm = courseBrainstorm;
            }

            public void setCourseBrainstormId(int courseBrainstormId) {
                this.courseBrainstormId = courseBrainstormId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * The user attached to an entry. Only id, realName, type, avatar, sex, lock and hot
             * have concrete value types, plus three boolean flags. Every other field is an Object
             * that getters hand back uncast, so callers must type-check or call toString() on a
             * non-null value before use.
             */
            public static class UserBean {
                /**
                 * id : 12
                 * username : null
                 * password : null
                 * realName : doctor
                 * type : 2
                 * nickname : null
                 * avatar : http://files.example//base/file/avatar/2018/05/23/ecfee9c5-b2c6-4f97-8309-56b3d4f69609.png
                 * sex : 0
                 * mobile : null
                 * mobileCode : null
                 * email : null
                 * lock : 2
                 * birthday : null
                 * hot : 25
                 * appAccessToken : null
                 * token : null
                 * accessToken : null
                 * refreshToken : null
                 * loginTime : null
                 * loginIp : null
                 * createTime : null
                 * classesName : null
                 * classesIds : null
                 * stuNo : st0001
                 * professionalName : null
                 * introduce : null
                 */

                public int id;
                public Object username;
                public Object password;
                public String realName;
                public int type;
                public Object nickname;
                public String avatar;
                public int sex;
                public Object mobile;
                public Object mobileCode;
                public Object email;
                public int lock;
                public Object birthday;
                public int hot;
                public Object appAccessToken;
                /**
                 * accessToken, refreshToken and appAccessToken are Object fields that stay null
                 * unless set. The sample's separate token key has no matching field in this class,
                 * so that value is not stored.
                 */
                public Object accessToken;
                public Object refreshToken;
                public Object loginTime;
                public Object loginIp;
                public Object createTime;
                public Object classesName;
                public Object classesIds;
                /**
                 * Typed Object even though the sample value is the string st0001, so getStuNo()
                 * returns it uncast and callers need a type check or toString().
                 */
                public Object stuNo;
                public Object professionalName;
                public Object introduce;
                /**
                 * accountNonLocked, student and teacher are not in the sample doc. As primitives
                 * they read false unless set, and this class does not derive them from type or
                 * lock.
                 */
                public boolean accountNonLocked;
                public boolean student;
                public boolean teacher;

                public int getId() {
                    return id;
                }

                public Object getAccessToken() {
                    return accessToken;
                }

                public Object getAppAccessToken() {
                    return appAccessToken;
                }

                public Object getUsername() {
                    return username;
                }

                public Object getPassword() {
                    return password;
                }

                /**
                 * Only getRealName() and getAvatar() have an empty-string fallback in UserBean, so
                 * these two can be shown without a null check while the Object getters cannot.
                 */
                public String getRealName() {
                    return realName == null ? "" : realName;
                }

                public int getType() {
                    return type;
                }

                public String getAvatar() {
                    return avatar == null ? "" : avatar;
                }

                public int getSex() {
                    return sex;
                }

                public Object getMobile() {
                    return mobile;
                }

                public Object getMobileCode() {
                    return mobileCode;
                }

                public Object getEmail() {
                    return email;
                }

                /**
                 * An int code; the sample shows 2, and this class does not relate it to
                 * accountNonLocked.
                 */
                public int getLock() {
                    return lock;
                }

                public Object getBirthday() {
                    return birthday;
                }

                public int getHot() {
                    return hot;
                }

                public Object getLoginTime() {
                    return loginTime;
                }

                public Object getLoginIp() {
                    return loginIp;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public Object getClassesName() {
                    return classesName;
                }

                public Object getClassesIds() {
                    return classesIds;
                }

                public Object getStuNo() {
                    return stuNo;
                }

                public Object getProfessionalName() {
                    return professionalName;
                }

                public Object getNickname() {
                    return nickname;
                }

                public Object getIntroduce() {
                    return introduce;
                }

                public Object getRefreshToken() {
                    return refreshToken;
                }

                public boolean isAccountNonLocked() {
                    return accountNonLocked;
                }

                public boolean isStudent() {
                    return student;
                }

                public boolean isTeacher() {
                    return teacher;
                }

                public void setAccessToken(Object accessToken) {
                    this.accessToken = accessToken;
                }

                public void setAccountNonLocked(boolean accountNonLocked) {
                    this.accountNonLocked = accountNonLocked;
                }

                public void setAppAccessToken(Object appAccessToken) {
                    this.appAccessToken = appAccessToken;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setBirthday(Object birthday) {
                    this.birthday = birthday;
                }

                public void setClassesIds(Object classesIds) {
                    this.classesIds = classesIds;
                }

                public void setClassesName(Object classesName) {
                    this.classesName = classesName;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public void setHot(int hot) {
                    this.hot = hot;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIntroduce(Object introduce) {
                    this.introduce = introduce;
                }

                public void setLock(int lock) {
                    this.lock = lock;
                }

                public void setLoginIp(Object loginIp) {
                    this.loginIp = loginIp;
                }

                public void setLoginTime(Object loginTime) {
                    this.loginTime = loginTime;
                }

                public void setMobile(Object mobile) {
                    this.mobile = mobile;
                }

                public void setMobileCode(Object mobileCode) {
                    this.mobileCode = mobileCode;
                }

                public void setNickname(Object nickname) {
                    this.nickname = nickname;
                }

                public void setPassword(Object password) {
                    this.password = password;
                }

                public void setProfessionalName(Object professionalName) {
                    this.professionalName = professionalName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setRefreshToken(Object refreshToken) {
                    this.refreshToken = refreshToken;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setStudent(boolean student) {
                    this.student = student;
                }

                public void setStuNo(Object stuNo) {
                    this.stuNo = stuNo;
                }

                public void setTeacher(boolean teacher) {
                    this.teacher = teacher;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUsername(Object username) {
                    this.username = username;
                }
            }

            /**
             * Same keys as the record in AddGroupMesageDto, but groupIds is a String here and
             * there is an extra groupNames field. Every String getter returns an empty string for
             * null, so getGroupIds() and getGroupNames() never return null.
             */
            public static class CourseBrainstormBean {
                /**
                 * content : xxxx
                 * courseChapterId : 123
                 * createTime : 123232
                 * easemobGroupId : xxx
                 * groupIds : null
                 * id : 123
                 * status : 0
                 * submitType : 0
                 * theme : xxx
                 * type : 0
                 * uid : xxx
                 */

                public String content;
                public int courseChapterId;
                /**
                 * A long for the same reason as ResultBean.createTime: 13-digit values do not fit
                 * in an int.
                 */
                public long createTime;
                public String easemobGroupId;
                /**
                 * Held as one String, not a list. Nothing here splits it into separate ids, and
                 * groupNames sits alongside it with no check that the two line up.
                 */
                public String groupIds;
                public String groupNames;
                public int id;
                /**
                 * status, submitType and type are int codes without meanings defined here; unset,
                 * each reads 0, the value used in the sample doc.
                 */
                public int status;
                public int submitType;
                public String theme;
                public int type;
                public String uid;

                public String getContent() {
                    return content == null ? "" : content;
                }

                public int getCourseChapterId() {
                    return courseChapterId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getEasemobGroupId() {
                    return easemobGroupId == null ? "" : easemobGroupId;
                }

                public String getGroupNames() {
                    return groupNames == null ? "" : groupNames;
                }

                public String getGroupIds() {
                    return groupIds == null ? "" : groupIds;
                }

                public int getId() {
                    return id;
                }

                public int getStatus() {
                    return status;
                }

                public int getSubmitType() {
                    return submitType;
                }

                public String getTheme() {
                    return theme == null ? "" : theme;
                }

                public int getType() {
                    return type;
                }

                public String getUid() {
                    return uid == null ? "" : uid;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCourseChapterId(int courseChapterId) {
                    this.courseChapterId = courseChapterId;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setEasemobGroupId(String easemobGroupId) {
                    this.easemobGroupId = easemobGroupId;
                }

                public void setGroupIds(String groupIds) {
                    this.groupIds = groupIds;
                }

                public void setGroupNames(String groupNames) {
                    this.groupNames = groupNames;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setSubmitType(int submitType) {
                    this.submitType = submitType;
                }

                public void setTheme(String theme) {
                    this.theme = theme;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }
        }
    }
}
