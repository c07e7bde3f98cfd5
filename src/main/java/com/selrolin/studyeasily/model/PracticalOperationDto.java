/*
 * Models a nested result: an outer object with an int result code, message text and a DataBean,
 * which holds one PageBean of paging figures plus a list of ResultBean entries. Each entry has
 * text fields, a user's name and avatar, and lists of image and video items. Every class here
 * implements Serializable, so the whole tree can be written and read through Java serialization as
 * one object graph. Fields are public, so code may set them directly or through the setters. The
 * list getters and several string getters turn null into an empty value, but reading the public
 * field directly still yields null.
 */
package com.selrolin.studyeasily.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticalOperationDto implements Serializable{
    /**
     * May be null. getData returns it unchanged, so check it before calling getPage on the result.
     */
    public DataBean data;
    public String msg;
    /**
     * A plain int, so it reads 0 when never set. Nothing in this class gives meaning to any
     * particular value.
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

    public static class DataBean implements Serializable{
        /**
         * The only field of DataBean; getPage returns null if no page was set.
         */
        public PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Paging figures are stored exactly as given and none is computed or checked against
         * another, so totalPages need not agree with totalCount and pageSize, and hasNext need not
         * agree with pageNo.
         */
        public static class PageBean implements Serializable{
            public int first;
            /**
             * The field shares its name with the isHasNext getter, which Java allows because
             * fields and methods use separate namespaces. It is written through setHasNext, not a
             * setter named after the field.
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
                // When result is null, this builds a new empty list on every call and does not
                // store it, so items added to that list are lost. Attach a list with setResult if
                // it must persist.
                return result==null?new ArrayList<>():result;
            }

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * One entry in the page: text fields (content, matters, steps), identifiers, two forms
             * of creation time, the user's display data and media lists.
             */
            public static class ResultBean implements Serializable{
                public String content;
                public int courseChapterId;
                /**
                 * createTime and createTimeStr are kept side by side, and neither is derived from
                 * the other here, so they can disagree if only one is set.
                 */
                public long createTime;
                public String createTimeStr;
                public int id;
                public String matters;
                public int status;
                public String steps;
                public int submitType;
                public String uid;
                public UserDataBean userData;
                public List<ImageListBean> imageList;
                public List<VideoListBean> videoList;

                public String getContent() {
                    // A null content comes back as an empty string, as do matters, steps, uid and
                    // createTimeStr from their getters. Callers can call string methods on these
                    // results without a null check.
                    return content==null?"":content;
                }

                public int getCourseChapterId() {
                    return courseChapterId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getCreateTimeStr() {
                    return createTimeStr==null?"":createTimeStr;
                }

                public int getId() {
                    return id;
                }

                public String getMatters() {
                    return matters==null?"":matters;
                }

                public int getStatus() {
                    return status;
                }

                public String getSteps() {
                    return steps==null?"":steps;
                }

                public int getSubmitType() {
                    return submitType;
                }

                public String getUid() {
                    return uid==null?"":uid;
                }

                /**
                 * Unlike the string getters of this entry, this returns null when no user data was
                 * set.
                 */
                public UserDataBean getUserData() {
                    return userData;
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

                public List<ImageListBean> getImageList() {
                    // Same null handling as the page's result list: a fresh empty list on each
                    // call that is not kept, so setImageList is the only way to attach images.
                    return imageList==null?new ArrayList<>():imageList;
                }

                public void setImageList(List<ImageListBean> imageList) {
                    this.imageList = imageList;
                }

                public List<VideoListBean> getVideoList() {
                    // Handled like getImageList: no videos means a new, unstored empty list.
                    return videoList==null?new ArrayList<>():videoList;
                }

                public void setVideoList(List<VideoListBean> videoList) {
                    this.videoList = videoList;
                }

                /**
                 * Both getters return the stored strings as is, so avatar or realName may be null.
                 */
                public static class UserDataBean  implements Serializable{
                    public String avatar;
                    public String realName;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getRealName() {
                        return realName;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public void setRealName(String realName) {
                        this.realName = realName;
                    }
                }

                /**
                 * id, image and imageUrl are independent values. Nothing in this class builds
                 * imageUrl from image, so setting one leaves the other unchanged.
                 */
                public static class ImageListBean  implements Serializable{
                    public int id;
                    public String image;
                    public String imageUrl;

                    public int getId() {
                        return id;
                    }

                    public String getImage() {
                        return image;
                    }

                    public String getImageUrl() {
                        return imageUrl;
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
                 * As with images, video and videoUrl are separate strings with no link made
                 * between them. fileName is a third independent value, and every getter here may
                 * return null.
                 */
                public static class VideoListBean  implements Serializable{
                    public String fileName;
                    public int id;
                    public String video;
                    public String videoUrl;

                    public String getFileName() {
                        return fileName;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getVideo() {
                        return video;
                    }

                    public String getVideoUrl() {
                        return videoUrl;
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
}
