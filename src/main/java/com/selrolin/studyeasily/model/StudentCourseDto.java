/*
 * Holds a nested, mutable record of a paged course list: an int result code and a msg string wrap
 * a DataBean whose single PageBean carries paging counters and a list of ResultBean courses, each
 * with an optional ProfessionalBean. No method transforms data: each getter returns its field and
 * each setter overwrites it, and because all fields are public the same state can also be read or
 * written directly. Several fields are typed Object or List<?>, so their contents arrive untyped
 * and callers must check and cast them where they use them. Unset fields keep Java defaults, so
 * data, page, result and professional may each be null.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

//学生基本-课程列表
public class StudentCourseDto {

    /**
     * Reaching a course means walking data, then page, then result, and any of these links may be
     * null, so each one needs a check before the next dereference.
     */
    public DataBean data;
    public String msg;
    /**
     * An int that defaults to 0, so a fresh instance and one explicitly set to 0 look the same.
     */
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

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Unlike the PageBean in StudentAnalysisHoursDto, this one has no params field; the other
         * counters match by name, but the two classes are distinct types and cannot be assigned to
         * each other.
         */
        public static class PageBean {

            public int first;
            public boolean isHasNext;
            public boolean isHasPre;
            public int nextPage;
            public int pageNo;
            public int pageSize;
            public int prePage;
            /**
             * totalCount, totalPages, nextPage and prePage are stored independently and nothing
             * here recomputes one from another, so setting pageNo alone leaves nextPage and
             * prePage as they were.
             */
            public int totalCount;
            public int totalPages;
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

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPages() {
                return totalPages;
            }

            /**
             * The property name derived from isIsHasNext and setIsHasNext is isHasNext, which
             * matches the field; renaming one side of the pair breaks that match.
             */
            public boolean isIsHasNext() {
                return isHasNext;
            }

            public boolean isIsHasPre() {
                return isHasPre;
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

            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * Stores the given list itself, so later edits to it show through getResult; a null
             * argument makes getResult return null.
             */
            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * ResultBean describes one course; numeric flags such as attendStatus, status, type
             * and hot are plain ints with no range checks, so any int can be stored.
             */
            public static class ResultBean {

                public int attendStatus;
                /**
                 * A double with no bounds enforced here, so the stored value is exactly whatever
                 * was set, negative numbers included.
                 */
                public double completeRate;
                /**
                 * Declared with a wildcard, so elements come back as Object; through this type
                 * only null can be added, and reading an element needs an instanceof check or a
                 * cast.
                 */
                public List<?> courseChapterList;
                public String content;
                public String coverImage;
                /**
                 * A long that is stored and returned exactly as set, with no unit conversion
                 * applied here.
                 */
                public long createTime;
                public int hot;
                public double hours;
                public int id;
                public String imageUrl;
                public String learnTarget;
                public int lookNum;
                public String name;
                /**
                 * Its getter is isOpen, so the derived bean property name is open, which matches
                 * the field.
                 */
                public boolean open;
                /**
                 * May be null even when professionalId is set; the two are stored separately, and
                 * nothing keeps professional.id equal to professionalId.
                 */
                public ProfessionalBean professional;
                public int professionalId;
                public int status;
                public String teacherName;
                /**
                 * time and uid are plain Object, so they hold whatever instance was assigned with
                 * no fixed type, and callers must inspect the runtime type before using them.
                 */
                public Object time;
                public int type;
                public Object uid;

                public int getAttendStatus() {
                    return attendStatus;
                }

                public double getCompleteRate() {
                    return completeRate;
                }

                public List<?> getCourseChapterList() {
                    return courseChapterList;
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

                public double getHours() {
                    return hours;
                }

                public int getId() {
                    return id;
                }

                public String getImageUrl() {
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

                public ProfessionalBean getProfessional() {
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

                public Object getUid() {
                    return uid;
                }

                public boolean isOpen() {
                    return open;
                }

                public void setAttendStatus(int attendStatus) {
                    this.attendStatus = attendStatus;
                }

                public void setCompleteRate(double completeRate) {
                    this.completeRate = completeRate;
                }

                public void setCourseChapterList(List<?> courseChapterList) {
                    this.courseChapterList = courseChapterList;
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

                public void setHours(double hours) {
                    this.hours = hours;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImageUrl(String imageUrl) {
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

                public void setProfessional(ProfessionalBean professional) {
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

                public void setUid(Object uid) {
                    this.uid = uid;
                }

                /**
                 * ProfessionalBean is nested inside each course; its courseList and coverImage are
                 * untyped Object, so its coverImage may hold a different type from the String
                 * coverImage on ResultBean.
                 */
                public static class ProfessionalBean {

                    public Object courseList;
                    public Object coverImage;
                    public long createTime;
                    public int hot;
                    public int id;
                    public String name;
                    public int rank;
                    public int status;

                    public Object getCourseList() {
                        return courseList;
                    }

                    public Object getCoverImage() {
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

                    public String getName() {
                        return name;
                    }

                    public int getRank() {
                        return rank;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setCourseList(Object courseList) {
                        this.courseList = courseList;
                    }

                    public void setCoverImage(Object coverImage) {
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

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setRank(int rank) {
                        this.rank = rank;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }
                }
            }
        }
    }
}
