/*
 * Holds a result code, message and a DataBean that combines a page of ranked entries, one
 * StudentScoreBean and an isStudent flag. The page wraps paging figures, an empty ParamsBean and a
 * list of ResultBean rows. Each row and the StudentScoreBean have the same seven fields, but they
 * are separate classes, so one cannot be assigned to the other. toString on the outer class and on
 * DataBean builds a string from their fields, and the nested objects they include print in
 * Object's default form because they do not override toString. No getter in this model replaces
 * null.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class RankBeanDto {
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

    @Override
    public String toString() {
        return "RankBeanDto{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        public PageBean page;
        public StudentScoreBean studentScore;
        /**
         * Defaults to false when never set. Its accessors are isIsStudent and setIsStudent, so
         * code that looks up properties by accessor name must use those names.
         */
        public boolean isStudent;

        public PageBean getPage() {
            return page;
        }

        public StudentScoreBean getStudentScore() {
            return studentScore;
        }

        public boolean isIsStudent() {
            return isStudent;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public void setStudentScore(StudentScoreBean studentScore) {
            this.studentScore = studentScore;
        }

        public void setIsStudent(boolean isStudent) {
            this.isStudent = isStudent;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "studentScore=" + studentScore +
                    ", page=" + page +
                    ", isStudent=" + isStudent +
                    '}';
        }

        public static class PageBean {
            public int first;
            /**
             * The paging flags here use isIsHasNext/setIsHasNext and isIsHasPre/setIsHasPre,
             * unlike the isHasNext/setHasNext pair in the other paged models, so code that reaches
             * them by accessor name must use these spellings.
             */
            public boolean isHasNext;
            public boolean isHasPre;
            public int nextPage;
            public int pageNo;
            public int pageSize;
            /**
             * Refers to this page's own empty ParamsBean, a different type from
             * PurchasedCourseDto's ParamsBean even though both have no fields.
             */
            public ParamsBean params;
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

            public ParamsBean getParams() {
                return params;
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

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public List<ResultBean> getResult() {
                // Returns the stored list directly, null when unset, so check it before iterating.
                return result;
            }

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            public static class ParamsBean {
            }

            /**
             * Rank and score are stored as given. No sorting or ranking is done here, so list
             * order and the rank values need not agree.
             */
            public static class ResultBean {
                public String avatar;
                public String classesName;
                public int id;
                public int rank;
                public String realName;
                public int score;
                public String stuNo;

                public String getAvatar() {
                    return avatar;
                }

                public String getClassesName() {
                    return classesName;
                }

                public int getId() {
                    return id;
                }

                public int getRank() {
                    return rank;
                }

                public String getRealName() {
                    return realName;
                }

                public int getScore() {
                    return score;
                }

                public String getStuNo() {
                    return stuNo;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setClassesName(String classesName) {
                    this.classesName = classesName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setStuNo(String stuNo) {
                    this.stuNo = stuNo;
                }
            }
        }

        /**
         * Has the same fields as the page's ResultBean rows but is a distinct class. Turning one
         * into the other means copying each field, and a change to one class's fields is not
         * reflected in the other.
         */
        public static class StudentScoreBean {
            public String avatar;
            public String classesName;
            public int id;
            public int rank;
            public String realName;
            public int score;
            public String stuNo;

            public String getAvatar() {
                return avatar;
            }

            public String getClassesName() {
                return classesName;
            }

            public int getId() {
                return id;
            }

            public int getRank() {
                return rank;
            }

            public String getRealName() {
                return realName;
            }

            public int getScore() {
                return score;
            }

            public String getStuNo() {
                return stuNo;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setClassesName(String classesName) {
                this.classesName = classesName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setStuNo(String stuNo) {
                this.stuNo = stuNo;
            }
        }
    }
}
