/*
 * Holds a response envelope of msg, an int result and a data payload that combines one TeachBean
 * profile with a PageBean describing one page of ResultBean entries. The types form a plain tree:
 * TeachDetailDto owns DataBean, which owns PageBean and TeachBean, and PageBean owns the result
 * list. Every field is public and mirrored by a getter and setter that only read or assign it, so
 * objects share nothing beyond the references they hold and no call order is required. Only
 * ResultBean overrides toString; the other beans print in Object's default form.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

/**
 * A fresh instance has data null, msg null and result 0, so nested reads such as
 * getData().getPage() need data set first or they throw NullPointerException.
 */
public class TeachDetailDto {

    public DataBean data;
    public String msg;
    public int result;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    /**
     * Stores the reference, not a copy, so the same DataBean can be shared and mutated from
     * elsewhere.
     */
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
     * page and teach are independent and either may be null; setting one never creates or touches
     * the other.
     */
    public static class DataBean {

        public PageBean page;
        public TeachBean teach;

        public PageBean getPage() {
            return page;
        }

        public TeachBean getTeach() {
            return teach;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public void setTeach(TeachBean teach) {
            this.teach = teach;
        }

        /**
         * Paging numbers are stored, not computed: with totalCount 25 and pageSize 10, totalPages
         * stays 0 until a caller sets it to 3, and isHasNext, isHasPre, nextPage and prePage do
         * not follow from pageNo either.
         */
        public static class PageBean {

            public int first;
            /**
             * The boolean field names already start with is, so their accessors become isIsHasNext
             * and setIsHasNext; JavaBeans introspection therefore reports properties named
             * isHasNext and isHasPre rather than hasNext and hasPre.
             */
            public boolean isHasNext;
            public boolean isHasPre;
            public int nextPage;
            public int pageNo;
            public int pageSize;
            public int prePage;
            public int totalCount;
            public int totalPages;
            /**
             * The entries of this page, held by reference and null until set; nothing checks its
             * size against pageSize.
             */
            public List<ResultBean> result;

            public int getFirst() {
                return first;
            }

            public boolean isIsHasNext() {
                return isHasNext;
            }

            public boolean isIsHasPre() {
                return isHasPre;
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

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPages() {
                return totalPages;
            }

            /**
             * Returns the live list, so changes made through it alter this PageBean's contents.
             */
            public List<ResultBean> getResult() {
                return result;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public void setIsHasNext(boolean isHasNext) {
                this.isHasNext = isHasNext;
            }

            public void setIsHasPre(boolean isHasPre) {
                this.isHasPre = isHasPre;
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

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * Mixes typed and Object fields: createTime is a long, while imageUrl, professional
             * and time are plain Object values stored as given. professionalId is a separate int
             * and is never checked against the professional object.
             */
            public static class ResultBean {

                public int attendStatus;
                public String content;
                public String coverImage;
                public long createTime;
                public int hot;
                public int id;
                public Object imageUrl;
                public String learnTarget;
                public int lookNum;
                public String name;
                public boolean open;
                public Object professional;
                public int professionalId;
                public int status;
                public String teacherName;
                public Object time;
                public int type;
                public String uid;
                /**
                 * The wildcard element type means elements read through this field come back as
                 * Object and only null can be added through it, while the setter accepts a list of
                 * any element type.
                 */
                public List<?> courseChapterList;

                public int getAttendStatus() {
                    return attendStatus;
                }

                public String getContent() {
                    return content;
                }

                public String getCoverImage() {
                    return coverImage;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getHot() {
                    return hot;
                }

                public int getId() {
                    return id;
                }

                public Object getImageUrl() {
                    return imageUrl;
                }

                public String getLearnTarget() {
                    return learnTarget;
                }

                public int getLookNum() {
                    return lookNum;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Boolean getter with the is prefix, so bean introspection reports a property
                 * named open.
                 */
                public boolean isOpen() {
                    return open;
                }

                public Object getProfessional() {
                    return professional;
                }

                public int getProfessionalId() {
                    return professionalId;
                }

                public int getStatus() {
                    return status;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public Object getTime() {
                    return time;
                }

                public int getType() {
                    return type;
                }

                public String getUid() {
                    return uid;
                }

                public List<?> getCourseChapterList() {
                    return courseChapterList;
                }

                public void setAttendStatus(int attendStatus) {
                    this.attendStatus = attendStatus;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCoverImage(String coverImage) {
                    this.coverImage = coverImage;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setHot(int hot) {
                    this.hot = hot;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImageUrl(Object imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setLearnTarget(String learnTarget) {
                    this.learnTarget = learnTarget;
                }

                public void setLookNum(int lookNum) {
                    this.lookNum = lookNum;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOpen(boolean open) {
                    this.open = open;
                }

                public void setProfessional(Object professional) {
                    this.professional = professional;
                }

                public void setProfessionalId(int professionalId) {
                    this.professionalId = professionalId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                public void setTime(Object time) {
                    this.time = time;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                /**
                 * Accepts a List of any element type and keeps that same list rather than a copy.
                 */
                public void setCourseChapterList(List<?> courseChapterList) {
                    this.courseChapterList = courseChapterList;
                }

                /**
                 * Builds one line listing all 19 fields, in an order different from their
                 * declarations; String fields are wrapped in single quotes and the others are not.
                 */
                @Override
                public String toString() {
                    // Null Strings print as 'null' inside quotes, and Object fields and the list
                    // use their own toString; for example, a new bean with id 7 and name "Math"
                    // begins ResultBean{id=7, name='Math', professional=null, learnTarget='null'.
                    return "ResultBean{" +
                            "id=" + id +
                            ", name='" + name + '\'' +
                            ", professional=" + professional +
                            ", learnTarget='" + learnTarget + '\'' +
                            ", coverImage='" + coverImage + '\'' +
                            ", content='" + content + '\'' +
                            ", hot=" + hot +
                            ", status=" + status +
                            ", attendStatus=" + attendStatus +
                            ", type=" + type +
                            ", lookNum=" + lookNum +
                            ", createTime=" + createTime +
                            ", open=" + open +
                            ", uid='" + uid + '\'' +
                            ", time=" + time +
                            ", professionalId=" + professionalId +
                            ", teacherName='" + teacherName + '\'' +
                            ", imageUrl=" + imageUrl +
                            ", courseChapterList=" + courseChapterList +
                            '}';
                }
            }
        }

        /**
         * Profile with five String fields and an int id, all null or 0 until set; nothing in this
         * code links this id to the ResultBean ids on the same page.
         */
        public static class TeachBean {

            public String avatar;
            public String giveCourse;
            public int id;
            public String introduce;
            public String nickname;
            public String username;

            public String getAvatar() {
                return avatar;
            }

            public String getGiveCourse() {
                return giveCourse;
            }

            public int getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsername() {
                return username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setGiveCourse(String giveCourse) {
                this.giveCourse = giveCourse;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
