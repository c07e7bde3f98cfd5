/*
 * Holds a course-detail payload as plain mutable beans: a result code and message wrap a DataBean
 * that pairs one CourseBean with its list of chapters, and each chapter carries its own list of
 * resources. Every field is public and also has a getter and setter. The String and list getters
 * return an empty value in place of null, while a direct field read still sees the raw null.
 * Nothing here validates or links the parts, so a chapter's courseId is not checked against the
 * course. Callers walk the nesting in order: data, then the course or its chapters, then each
 * chapter's resources.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer wrapper. result, msg and data are returned exactly as stored, so getData and getMsg can
 * return null when never set, and getResult reads 0 when never set.
 */
public class CourseDetailDto {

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

    /**
     * Groups the course with its chapters. getCourse returns course as stored, so it may be null,
     * but the chapter list getter substitutes a default.
     */
    public static class DataBean {

        public CourseBean course;
        public List<CourseChapterListBean> courseChapterList;

        public CourseBean getCourse() {
            return course;
        }

        /**
         * When courseChapterList is null, each call returns a new empty ArrayList that is not
         * stored. Adding to that list changes nothing in the bean; use setCourseChapterList to
         * attach a list that stays.
         */
        public List<CourseChapterListBean> getCourseChapterList() {
            return courseChapterList == null ? new ArrayList<>() : courseChapterList;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        /**
         * Stores the caller's list reference as is, with no copy or null check, so later changes
         * to that list show through getCourseChapterList.
         */
        public void setCourseChapterList(List<CourseChapterListBean> courseChapterList) {
            this.courseChapterList = courseChapterList;
        }

        /**
         * Course summary fields. It implements Serializable so the object can go through Java
         * serialization, which works because every field is a String, a primitive or a Double.
         */
        public static class CourseBean implements Serializable{

            public String avatar;
            public String content;
            public String coverImage;
            public String giveCourse;
            public double hours;
            public String introduce;
            public String learnTarget;
            public String name;
            /**
             * price is a boxed Double, unlike hours, so an unset price stays null rather than 0.0.
             * getPrice returns that null, and unboxing it into a double throws
             * NullPointerException.
             */
            public Double price;
            public int status;
            public String teacherName;
            public int type;

            /**
             * Each String getter in this class maps null to the empty string, so callers can use
             * length or equals without a null check. The int fields and the double hours read as 0
             * when never set.
             */
            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getCoverImage() {
                return coverImage == null ? "" : coverImage;
            }

            public String getGiveCourse() {
                return giveCourse == null ? "" : giveCourse;
            }

            public double getHours() {
                return hours;
            }

            public String getIntroduce() {
                return introduce == null ? "" : introduce;
            }

            public String getLearnTarget() {
                return learnTarget == null ? "" : learnTarget;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public Double getPrice() {
                return price;
            }

            public int getStatus() {
                return status;
            }

            public String getTeacherName() {
                return teacherName == null ? "" : teacherName;
            }

            public int getType() {
                return type;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public void setGiveCourse(String giveCourse) {
                this.giveCourse = giveCourse;
            }

            public void setHours(double hours) {
                this.hours = hours;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setLearnTarget(String learnTarget) {
                this.learnTarget = learnTarget;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One chapter of the course. Its String getters default null to empty text. The
         * Object-typed fields, such as classesIds, endTime, imageUrl and uid, are returned untyped
         * and may be null, so readers must check the type before casting.
         */
        public static class CourseChapterListBean {

            public String address;
            public Object classesIds;
            public int courseId;
            public String coverImage;
            public long createTime;
            public Object endTime;
            public Object endTimeStr;
            public double hours;
            public int id;
            public Object imageUrl;
            public String name;
            /**
             * rank is stored with no ordering enforced here. The chapter list keeps whatever order
             * it was given, so sort by rank explicitly if order matters.
             */
            public int rank;
            public Object startTime;
            public Object startTimeStr;
            public int status;
            public int type;
            public Object uid;
            public List<CourseResourcesBean> courseResources;

            public String getAddress() {
                return address == null ? "" : address;
            }

            public Object getClassesIds() {
                return classesIds;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getCoverImage() {
                return coverImage == null ? "" : coverImage;
            }

            public long getCreateTime() {
                return createTime;
            }

            public Object getEndTime() {
                return endTime;
            }

            public Object getEndTimeStr() {
                return endTimeStr;
            }

            public double getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public Object getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public int getRank() {
                return rank;
            }

            public Object getStartTime() {
                return startTime;
            }

            public Object getStartTimeStr() {
                return startTimeStr;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public Object getUid() {
                return uid;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setClassesIds(Object classesIds) {
                this.classesIds = classesIds;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public void setEndTimeStr(Object endTimeStr) {
                this.endTimeStr = endTimeStr;
            }

            public void setHours(double hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageUrl(Object imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public void setStartTimeStr(Object startTimeStr) {
                this.startTimeStr = startTimeStr;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            /**
             * Resources inside this chapter. As with the other list getters, null becomes a fresh
             * empty list that is not saved back.
             */
            public List<CourseResourcesBean> getCourseResources() {
                return courseResources == null ? new ArrayList<>() : courseResources;
            }

            public void setCourseResources(List<CourseResourcesBean> courseResources) {
                this.courseResources = courseResources;
            }

            /**
             * A resource entry within a chapter. Its childrens list reuses the element type nested
             * in LearningDto, so a change to that class changes what this list holds. getChildrens
             * returns a fresh empty list when the field is null.
             */
            public static class CourseResourcesBean {

                public long createTime;
                public Object fatherIds;
                public Object fileName;
                public Object fileUrl;
                public int id;
                public Object ids;
                /**
                 * level, fatherIds and ids are stored as given; nothing in this class builds or
                 * checks a hierarchy from them.
                 */
                public int level;
                public String name;
                public int type;
                public List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> childrens;

                public List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> getChildrens() {
                    return childrens == null ? new ArrayList<>() : childrens;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public Object getFatherIds() {
                    return fatherIds;
                }

                /**
                 * fileName and fileUrl are typed Object, so their getters never default to empty
                 * text and may return null or a value that is not a String.
                 */
                public Object getFileName() {
                    return fileName;
                }

                public Object getFileUrl() {
                    return fileUrl;
                }

                public int getId() {
                    return id;
                }

                public Object getIds() {
                    return ids;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public int getType() {
                    return type;
                }

                public void setChildrens(List<LearningDto.DataBean.CourseResourcesBean.ChildrensBean> childrens) {
                    this.childrens = childrens;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setFatherIds(Object fatherIds) {
                    this.fatherIds = fatherIds;
                }

                public void setFileName(Object fileName) {
                    this.fileName = fileName;
                }

                public void setFileUrl(Object fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIds(Object ids) {
                    this.ids = ids;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(int type) {
                    this.type = type;
                }

            }
        }
    }
}
