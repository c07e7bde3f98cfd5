/*
 * Holds a result code, message and a DataBean that is itself a page of purchased items: paging
 * figures, an empty ParamsBean and a list of ResultBean rows. Each row has a course id, cover
 * image, name, order number, price and time. The paging fields sit directly on DataBean instead of
 * inside a nested page object as in PracticalOperationDto. Getters for the message, the row list
 * and each row's strings return empty values in place of null, while the public fields still hold
 * nulls.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class PurchasedCourseDto {
    public DataBean data;
    public String msg;
    public int result;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Turns a null message into an empty string, so callers can show or compare it without a
        // null check. The public msg field itself stays null.
        return (msg==null?"":msg);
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
        public int first;
        /**
         * Written through setHasNext and read through isHasNext; the field repeats the getter's
         * name, which Java allows.
         */
        public boolean isHasNext;
        public boolean isHasPre;
        public int nextPage;
        public int pageNo;
        public int pageSize;
        public ParamsBean params;
        public int prePage;
        public int totalCount;
        public int totalPages;
        public List<ResultBean> result;

        public int getFirst() {
            return first;
        }

        public boolean isHasNext() {
            return isHasNext;
        }

        public boolean isHasPre() {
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

        public void setHasNext(boolean isHasNext) {
            this.isHasNext = isHasNext;
        }

        public void setHasPre(boolean isHasPre) {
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
            // When result is null, a new empty list is made on each call and not stored, so adding
            // to it has no effect on this object.
            return result==null?new ArrayList<>():result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Has no fields, so it carries no parameter values. getParams returns null unless an
         * instance was set.
         */
        public static class ParamsBean {
        }

        public static class ResultBean {
            public int courseId;
            public String coverImage;
            public String name;
            public String orderNo;
            /**
             * Stored as a double with no rounding or currency handling in this class, so format it
             * before showing it.
             */
            public double price;
            public String time;

            public int getCourseId() {
                return courseId;
            }

            public String getCoverImage() {
                return coverImage==null?"":coverImage;
            }

            public String getName() {
                return name==null?"":name;
            }

            public String getOrderNo() {
                return orderNo==null?"":orderNo;
            }

            public double getPrice() {
                return price;
            }

            /**
             * time is a plain string. Like the other row strings it is returned as empty when
             * null, so an unset time cannot be told apart from an empty one through the getter.
             */
            public String getTime() {
                return time==null?"":time;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
