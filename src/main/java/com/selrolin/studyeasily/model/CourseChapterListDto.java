/*
 * Models one page of chapters for a class. The DataBean adds the class name to a PageBean holding
 * a has-next flag and a list of chapters. Each chapter has an id, a name, a status code, an image
 * URL, hours and a completion rate.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class CourseChapterListDto {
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
        public String classesName;
        /**
         * classesName sits beside the page rather than on each chapter, so one name covers every
         * chapter in the page.
         */
        public PageBean page;

        public String getClassesName() {
            return classesName;
        }

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {
            /**
             * The getter isIsHasNext reads this flag, and its doubled prefix comes from the field
             * name itself.
             */
            public boolean isHasNext;
            public List<ResultBean> result;

            public boolean isIsHasNext() {
                return isHasNext;
            }

            /**
             * Returns a new empty list if result is null, and leaves the field null.
             */
            public List<ResultBean> getResult() {
                return result == null ? new ArrayList<>() : result;
            }

            public static class ResultBean {
                public int id;
                public String name;
                public int status;
                public String imageUrl;
                public int hours;
                public int completeRate;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getStatus() {
                    return status;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getHours() {
                    return hours;
                }

                public int getCompleteRate() {
                    return completeRate;
                }
            }
        }
    }
}
