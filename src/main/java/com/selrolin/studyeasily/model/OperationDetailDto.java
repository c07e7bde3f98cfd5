/*
 * Carries a status result, a message and the details of one course operation: its text fields,
 * submission settings, author, and attached images and videos. The nesting runs from the envelope
 * to DataBean and CourseOperationBean, then to UserDataBean, ImageListBean and VideoListBean. In
 * CourseOperationBean and the three classes below it, every string getter returns an empty string
 * and every list getter a new empty list in place of null. getUserData and getCourseOperation
 * still return null when unset.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class OperationDetailDto {

    public int result;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns msg as stored, possibly null, unlike the null-safe getters in the nested classes.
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

    public static class DataBean {

        public CourseOperationBean courseOperation;

        /**
         * Returns the operation as stored; callers must check for null before using its null-safe
         * getters.
         */
        public CourseOperationBean getCourseOperation() {
            return courseOperation;
        }

        public void setCourseOperation(CourseOperationBean courseOperation) {
            this.courseOperation = courseOperation;
        }

        /**
         * Each field can be set on its own, and no setter validates or normalises its input; a
         * null passed to setContent reads back as an empty string through getContent.
         */
        public static class CourseOperationBean {

            public int id;
            /**
             * uid is kept as a String while id is an int; getUid returns an empty string when
             * unset.
             */
            public String uid;
            public String content;
            public int courseChapterId;
            /**
             * steps and matters are free-text strings, each read back as an empty string when
             * null.
             */
            public String steps;
            public String matters;
            /**
             * submitType and status are ints with no named values in this class; both are 0 when
             * unset.
             */
            public int submitType;
            public int status;
            public String createTimeStr;
            /**
             * createTime and createTimeStr are set separately and never converted into each other
             * here.
             */
            public long createTime;
            public UserDataBean userData;
            public List<ImageListBean> imageList;
            public List<VideoListBean> videoList;

            public String getContent() {
                return content == null ? "" : content;
            }

            public int getCourseChapterId() {
                return courseChapterId;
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

            /**
             * Returns a new empty list on null that is not stored, so adding to it has no lasting
             * effect; setImageList keeps a list. getVideoList behaves the same way.
             */
            public List<ImageListBean> getImageList() {
                return imageList == null ? new ArrayList<>() : imageList;
            }

            public String getMatters() {
                return matters == null ? "" : matters;
            }

            public int getStatus() {
                return status;
            }

            public String getSteps() {
                return steps == null ? "" : steps;
            }

            public int getSubmitType() {
                return submitType;
            }

            public String getUid() {
                return uid == null ? "" : uid;
            }

            public UserDataBean getUserData() {
                return userData;
            }

            public List<VideoListBean> getVideoList() {
                return videoList == null ? new ArrayList<>() : videoList;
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

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageList(List<ImageListBean> imageList) {
                this.imageList = imageList;
            }

            public void setMatters(String matters) {
                this.matters = matters;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSteps(String steps) {
                this.steps = steps;
            }

            public void setSubmitType(int submitType) {
                this.submitType = submitType;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserData(UserDataBean userData) {
                this.userData = userData;
            }

            public void setVideoList(List<VideoListBean> videoList) {
                this.videoList = videoList;
            }

            /**
             * The author of the operation. Unlike the UserDataBean in the comment-list model, its
             * getters return an empty string for null.
             */
            public static class UserDataBean {

                public String avatar;
                public String realName;

                public String getAvatar() {
                    return avatar == null ? "" : avatar;
                }

                public String getRealName() {
                    return realName == null ? "" : realName;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }
            }

            /**
             * One attached image; image and imageUrl are separate strings, and nothing here builds
             * one from the other.
             */
            public static class ImageListBean {

                public int id;
                public String image;
                public String imageUrl;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image == null ? "" : image;
                }

                public String getImageUrl() {
                    return imageUrl == null ? "" : imageUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }
            }

            /**
             * One attached video with its own fileName; as with images, video and videoUrl are
             * stored independently.
             */
            public static class VideoListBean {

                public int id;
                public String video;
                public String videoUrl;
                public String fileName;

                /**
                 * Returns an empty string when fileName is null, so a caller cannot tell an unset
                 * name from an empty one.
                 */
                public String getFileName() {
                    return fileName == null ? "" : fileName;
                }

                public int getId() {
                    return id;
                }

                public String getVideo() {
                    return video == null ? "" : video;
                }

                public String getVideoUrl() {
                    return videoUrl == null ? "" : videoUrl;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }
        }
    }
}
