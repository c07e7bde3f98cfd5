/*
 * Models a paged course listing: a result code and message wrap a DataBean holding a PageBean of
 * course rows plus a list of professionals. PageBean carries the page counters and, in result, the
 * rows of the current page. The counters are only stored and returned; nothing here computes them
 * or checks them against each other. String and list getters mostly turn null into an empty value,
 * with ProfessionalsBean.getName as the exception. A non-null stored list is returned itself, not
 * a copy, so changes made through it reach the bean.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class CourseDto {

    /**
     * Same envelope shape as the other DTOs in this package. data, msg and result are returned as
     * stored, so data and msg may be null.
     */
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        public PageBean page;
        public List<ProfessionalsBean> professionals;

        public PageBean getPage() {
            return page;
        }

        /**
         * Returns a new empty list on each call when professionals is null. That list is not
         * saved, so anything added to it is lost.
         */
        public List<ProfessionalsBean> getProfessionals() {
            return professionals == null ? new ArrayList<>() : professionals;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public void setProfessionals(List<ProfessionalsBean> professionals) {
            this.professionals = professionals;
        }

        /**
         * Page counters such as pageNo, totalPages and nextPage are independent ints taken from
         * input. For example, pageNo 3 with totalPages 3 does not force isHasNext to false, so
         * read the flag and the numbers separately.
         */
        public static class PageBean {

            public int first;
            /**
             * The accessors are built from the field name as isIsHasNext and setIsHasNext. Under
             * JavaBeans naming, they describe a property called isHasNext, which matters to any
             * tool that maps properties by accessor name.
             */
            public boolean isHasNext;
            public boolean isHasPre;
            public int nextPage;
            public int pageNo;
            public int pageSize;
            public int prePage;
            public int totalCount;
            public int totalPages;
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
             * Rows of the current page. A null list becomes a fresh empty ArrayList that is not
             * stored back.
             */
            public List<ResultBean> getResult() {
                return result == null ? new ArrayList<>() : result;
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
             * One course row in the listing. learnTarget, professional and uid are typed Object
             * and returned raw, so they may be null or of any type, while the String fields
             * default to empty text.
             */
            public static class ResultBean {

                public String content;
                public String coverImage;
                public long createTime;
                public int hot;
                public int id;
                public Object learnTarget;
                public int lookNum;
                public String name;
                /**
                 * open is a primitive boolean, so an absent value reads as false, and isOpen
                 * cannot tell missing from false.
                 */
                public boolean open;
                public Object professional;
                public int professionalId;
                public int status;
                public String teacherName;
                /**
                 * time is a String here and getTime maps null to empty text; this class does no
                 * parsing or format check.
                 */
                public String time;
                public int type;
                public Object uid;
                /**
                 * courseChapterList has a wildcard element type, so elements come back as Object
                 * and the reader must cast them. The getter still replaces null with a new empty
                 * list.
                 */
                public List<?> courseChapterList;

                public String getContent() {
                    return content == null ? "" : content;
                }

                public String getCoverImage() {
                    return coverImage == null ? "" : coverImage;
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

                public Object getLearnTarget() {
                    return learnTarget;
                }

                public int getLookNum() {
                    return lookNum;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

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
                    return teacherName == null ? "" : teacherName;
                }

                public String getTime() {
                    return time == null ? "" : time;
                }

                public int getType() {
                    return type;
                }

                public Object getUid() {
                    return uid;
                }

                public List<?> getCourseChapterList() {
                    return courseChapterList == null ? new ArrayList<>() : courseChapterList;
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

                public void setLearnTarget(Object learnTarget) {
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

                public void setTime(String time) {
                    this.time = time;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUid(Object uid) {
                    this.uid = uid;
                }

                public void setCourseChapterList(List<?> courseChapterList) {
                    this.courseChapterList = courseChapterList;
                }
            }
        }

        /**
         * A professional entry: id and name plus the isSelect flag, which starts false and changes
         * only through setSelect or direct field access.
         */
        public static class ProfessionalsBean {

            public int id;
            public String name;
            public boolean isSelect;

            public int getId() {
                return id;
            }

            /**
             * Unlike most getters in these DTOs, getName returns name unchanged. It can be null,
             * so callers must check it before use.
             */
            public String getName() {
                return name;
            }

            /**
             * The accessor pair isSelect and setSelect follows JavaBeans naming for a property
             * called select, not isSelect, which matters to any tool that maps properties by
             * accessor name.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
