/*
 * Carries an experiment-creation submission: text for content, steps and matters, a submit type, a
 * chapter id, and lists of image and video entries. Each nested bean wraps one string and
 * overrides toString, so printing the outer object shows each entry's value rather than an object
 * address. The lists start as null. setImageList and setVideoList keep the caller's list
 * reference, so later changes to that list show up here.
 */
package com.selrolin.studyeasily.model.commit;

import java.util.List;

/**
 * describe:
 * 创建实验提交
 */
public class CreateOperationSubmitDto {

    /**
     * content : string
     * steps : string
     * matters : string
     * submitType : 0
     * courseChapterId : 0
     * imageList : [{"image":"string"}]
     * videoList : [{"fileName":"string"}]
     */
    public String content;
    public String steps;
    public String matters;
    public int submitType;
    public long courseChapterId;
    /**
     * Null until setImageList is called; toString then prints imageList=null.
     */
    public List<ImageListBean> imageList;
    public List<VideoListBean> videoList;

    public String getContent() {
        return content;
    }

    public long getCourseChapterId() {
        return courseChapterId;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public String getMatters() {
        return matters;
    }

    public String getSteps() {
        return steps;
    }

    public int getSubmitType() {
        return submitType;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseChapterId(long courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public void setMatters(String matters) {
        this.matters = matters;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers and lists are not, so a null string
        // prints as 'null' with quotes.
        return "CreateOperationSubmitDto{" +
                "content='" + content + '\'' +
                ", steps='" + steps + '\'' +
                ", matters='" + matters + '\'' +
                ", submitType=" + submitType +
                ", courseChapterId=" + courseChapterId +
                ", imageList=" + imageList +
                ", videoList=" + videoList +
                '}';
    }

    /**
     * Declares only a one-argument constructor, so Java gives it no no-argument constructor and
     * each entry must be built with its image string.
     */
    public static class ImageListBean {
        /**
         * image : string
         */

        public String image;

        public ImageListBean(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public String toString() {
            return "ImageListBean{" +
                    "image='" + image + '\'' +
                    '}';
        }
    }

    /**
     * Like ImageListBean, it has only a one-argument constructor, so every entry is created with
     * its file name.
     */
    public static class VideoListBean {
        /**
         * fileName : string
         */

        public String fileName;

        public VideoListBean(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        @Override
        public String toString() {
            return "VideoListBean{" +
                    "fileName='" + fileName + '\'' +
                    '}';
        }
    }
}
