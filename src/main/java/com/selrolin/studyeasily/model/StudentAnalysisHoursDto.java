/*
 * Holds a nested, mutable record of study-time figures: an int result code and a msg string wrap a
 * DataBean, which carries figures for the day, the month and overall, plus a PageBean holding one
 * page of ResultBean entries. Every class here only stores and returns values, and no method
 * computes, validates or cross-checks anything, so data goes in through setters or the public
 * fields and comes out through getters unchanged. Because the fields are public, code can skip the
 * accessors, and both paths see the same state. Unset fields keep Java defaults: 0 or 0.0 for
 * numbers, false for booleans and null for references.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class StudentAnalysisHoursDto {

    /**
     * Null until setData or a direct assignment runs, so callers must check it before reading the
     * figures or the page.
     */
    public DataBean data;
    public String msg;
    /**
     * A primitive int, so an instance that was never filled reports 0, and nothing here tells a
     * deliberate 0 apart from a value that was never set.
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

    /**
     * DataBean groups the figures; the hours and durations are doubles that keep fractions, and
     * sums of them follow binary floating-point rounding, so adding 0.1 and 0.2 does not give
     * exactly 0.3.
     */
    public static class DataBean {

        public int learnDay;
        public double monthHours;
        /**
         * The only reference held by DataBean; setPage stores the given object itself, so later
         * changes to that PageBean show through getPage.
         */
        public PageBean page;
        public double todayDuration;
        public double todayHours;
        public double totalDuration;
        public double totalHours;

        public int getLearnDay() {
            return learnDay;
        }

        public double getMonthHours() {
            return monthHours;
        }

        public PageBean getPage() {
            return page;
        }

        public double getTodayDuration() {
            return todayDuration;
        }

        public double getTodayHours() {
            return todayHours;
        }

        public double getTotalDuration() {
            return totalDuration;
        }

        public double getTotalHours() {
            return totalHours;
        }

        public void setLearnDay(int learnDay) {
            this.learnDay = learnDay;
        }

        public void setMonthHours(double monthHours) {
            this.monthHours = monthHours;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public void setTodayDuration(double todayDuration) {
            this.todayDuration = todayDuration;
        }

        public void setTodayHours(double todayHours) {
            this.todayHours = todayHours;
        }

        public void setTotalDuration(double totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setTotalHours(double totalHours) {
            this.totalHours = totalHours;
        }

        /**
         * PageBean keeps its paging counters side by side with no rule tying them together:
         * totalPages, nextPage and prePage are kept as given and never derived from pageNo,
         * pageSize or totalCount, so whatever fills them must keep them consistent.
         */
        public static class PageBean {

            public int first;
            public boolean isHasNext;
            public boolean isHasPre;
            public int nextPage;
            public int pageNo;
            public int pageSize;
            public ParamsBean params;
            public int prePage;
            public int totalCount;
            public int totalPages;
            /**
             * May be null rather than empty when never set; setResult keeps the caller's list
             * itself, so adding to that list afterwards also changes what getResult returns.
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

            public ParamsBean getParams() {
                return params;
            }

            public int getPrePage() {
                return prePage;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPages() {
                return totalPages;
            }

            /**
             * With the doubled Is in isIsHasNext and setIsHasNext, the bean property name derived
             * from this pair is isHasNext, which equals the field name; renaming one side breaks
             * that match.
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

            public void setParams(ParamsBean params) {
                this.params = params;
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

            public static class ParamsBean {
            }

            public static class ResultBean {

                public int classesTestId;
                public String courseChapterName;
                public String courseName;
                /**
                 * Stored as a String here, while StudentCourseDto keeps createTime as a long, so
                 * values cannot move between the two without conversion.
                 */
                public String createTime;
                public double hours;
                public int id;
                /**
                 * Held as text rather than as a number, so any arithmetic on it needs parsing
                 * first, and nothing here checks its format; hours beside it is already numeric.
                 */
                public String studySecond;

                public int getClassesTestId() {
                    return classesTestId;
                }

                public String getCourseChapterName() {
                    return courseChapterName;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public double getHours() {
                    return hours;
                }

                public int getId() {
                    return id;
                }

                public String getStudySecond() {
                    return studySecond;
                }

                public void setClassesTestId(int classesTestId) {
                    this.classesTestId = classesTestId;
                }

                public void setCourseChapterName(String courseChapterName) {
                    this.courseChapterName = courseChapterName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setHours(double hours) {
                    this.hours = hours;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStudySecond(String studySecond) {
                    this.studySecond = studySecond;
                }
            }
        }
    }
}
