/*
 * Models a reply that gathers four independent lists: banners with an image and a link,
 * professional areas that each list courses, news items, and teachers. All four list getters, and
 * the per-area course list getter, return a new empty list when the field is null, so each section
 * can be read as empty without a null check. Only CourseListBean implements Serializable, so a
 * single course can be passed on as an object while the surrounding beans cannot.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainDto {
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
        public List<BannerListBean> bannerList;
        public List<ProfessionalListBean> professionalList;
        public List<NewsListBean> newsList;
        public List<TeacherListBean> teacherList;

        public List<BannerListBean> getBannerList() {
            // The empty list is new on each call and is not stored, so items added to it are
            // dropped.
            return bannerList == null ? new ArrayList<>() : bannerList;
        }

        public List<ProfessionalListBean> getProfessionalList() {
            return professionalList == null ? new ArrayList<>() : professionalList;
        }

        public List<NewsListBean> getNewsList() {
            return newsList == null ? new ArrayList<>() : newsList;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList == null ? new ArrayList<>() : teacherList;
        }

        public static class BannerListBean {
            public String coverImage;
            /**
             * The banner url is a plain string, and no format check is made on it.
             */
            public String url;

            public String getCoverImage() {
                return coverImage;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ProfessionalListBean {
            public String name;
            public List<CourseListBean> courseList;

            public String getName() {
                return name;
            }

            public List<CourseListBean> getCourseList() {
                return courseList == null ? new ArrayList<>() : courseList;
            }

            /**
             * Only this class implements Serializable; the enclosing ProfessionalListBean and
             * DataBean do not, so a course is the unit that can be serialized.
             */
            public static class CourseListBean implements Serializable {
                public int id;
                public String name;
                public String coverImage;
                public String teacherName;
                public int lookNum;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCoverImage() {
                    return coverImage;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public int getLookNum() {
                    return lookNum;
                }
            }
        }

        public static class NewsListBean {
            public int id;
            public String title;
            public String coverImage;
            /**
             * time is a string kept as sent and is not parsed, so ordering news by it compares
             * text.
             */
            public String time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getTime() {
                return time;
            }
        }

        public static class TeacherListBean {
            public int id;
            public String avatar;
            public String nickname;
            /**
             * giveCourse is a plain string, not a list of CourseListBean, so it carries no link to
             * course ids.
             */
            public String giveCourse;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getGiveCourse() {
                return giveCourse;
            }
        }
    }
}
