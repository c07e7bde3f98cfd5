/*
 * Carries a status result, a message and one page of comments, each of which may hold its own list
 * of replies. The nesting runs from the envelope to DataBean, then to PageBean with its paging
 * counters and result list, then to one ResultBean per comment, with the author in UserDataBean
 * and replies in ReplyListBean. Many getters on PageBean and ResultBean return an empty string or
 * a new empty list in place of null, while ReplyListBean and UserDataBean mostly return fields as
 * stored. No method computes paging values; every counter and flag holds whatever was assigned.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class OperationCommentListDto {

    public int result;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns msg as stored, possibly null, unlike the null-safe string getters in the nested
     * classes.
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

    /**
     * Wraps the single page and has no other fields.
     */
    public static class DataBean {

        /**
         * getPage returns this as stored, so a missing page leaves callers with null before they
         * reach the null-safe list getter.
         */
        public PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Every paging number is an independent stored int. totalPages is not derived from
         * totalCount and pageSize here: 45 items at 20 per page gives 3 only if 3 was assigned.
         */
        public static class PageBean {

            public int pageSize;
            public int pageNo;
            public int totalCount;
            public int totalPages;
            public int first;
            /**
             * prePage and nextPage are stored page numbers, not computed from pageNo; a pageNo of
             * 2 does not set nextPage to 3 here.
             */
            public int prePage;
            public int nextPage;
            /**
             * setHasNext and setHasPre write these fields, so the bean-style property name implied
             * by the accessors is hasNext while the field itself is isHasNext.
             */
            public boolean isHasNext;
            public boolean isHasPre;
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

            /**
             * Returns a fresh empty list when result is null. That list is not stored, so items
             * added to it are lost and the next call returns another empty list; call setResult to
             * keep a new list.
             */
            public List<ResultBean> getResult() {
                return result == null ? new ArrayList<>() : result;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public boolean isHasNext() {
                return isHasNext;
            }

            public boolean isHasPre() {
                return isHasPre;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public void setHasNext(boolean hasNext) {
                isHasNext = hasNext;
            }

            public void setHasPre(boolean hasPre) {
                isHasPre = hasPre;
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

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            /**
             * One top-level comment. Its string getters return an empty string, and its list
             * getters a new unstored empty list, in place of null, so rendering code can use them
             * without null checks. getUserData can still return null.
             */
            public static class ResultBean {

                public int id;
                public String content;
                public int courseOperationId;
                public String image;
                /**
                 * A plain int that is 0 when unset; nothing here links it to an id or to the reply
                 * list.
                 */
                public int fatherId;
                /**
                 * No constants in this class define the values of type.
                 */
                public int type;
                /**
                 * likeCount and like are independent: setLike does not change likeCount, so a
                 * caller toggling a like must update both.
                 */
                public int likeCount;
                /**
                 * createTime and createTimeStr are set separately; nothing converts one into the
                 * other, so they can disagree.
                 */
                public long createTime;
                public boolean like;
                /**
                 * Null until set, so check getUserData before reading the name or avatar.
                 */
                public UserDataBean userData;
                public String createTimeStr;
                /**
                 * Replies are typed as ReplyListBean, whose own replyList is an untyped Object, so
                 * typed nesting stops after one level.
                 */
                public List<ReplyListBean> replyList;
                public String video;
                /**
                 * Kept separate from image; both may be filled, and getImage and getImageList each
                 * fall back to their own empty value.
                 */
                public List<String> imageList;

                public String getContent() {
                    return content == null ? "" : content;
                }

                public int getCourseOperationId() {
                    return courseOperationId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getCreateTimeStr() {
                    return createTimeStr == null ? "" : createTimeStr;
                }

                public int getFatherId() {
                    return fatherId;
                }

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image == null ? "" : image;
                }

                public List<String> getImageList() {
                    return imageList == null ? new ArrayList<>() : imageList;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                /**
                 * Returns an unstored empty list on null, as getImageList does; use setReplyList
                 * to attach replies.
                 */
                public List<ReplyListBean> getReplyList() {
                    return replyList == null ? new ArrayList<>() : replyList;
                }

                public int getType() {
                    return type;
                }

                public UserDataBean getUserData() {
                    return userData;
                }

                public String getVideo() {
                    return video == null ? "" : video;
                }

                public boolean isLike() {
                    return like;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCourseOperationId(int courseOperationId) {
                    this.courseOperationId = courseOperationId;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateTimeStr(String createTimeStr) {
                    this.createTimeStr = createTimeStr;
                }

                public void setFatherId(int fatherId) {
                    this.fatherId = fatherId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setImageList(List<String> imageList) {
                    this.imageList = imageList;
                }

                public void setLike(boolean like) {
                    this.like = like;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public void setReplyList(List<ReplyListBean> replyList) {
                    this.replyList = replyList;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUserData(UserDataBean userData) {
                    this.userData = userData;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                /**
                 * One reply. It repeats most ResultBean fields but has no video, and its getters
                 * for content and createTimeStr return null as stored rather than an empty string.
                 */
                public static class ReplyListBean {

                    public int id;
                    public String content;
                    public int courseOperationId;
                    /**
                     * image and replyList are held as Object, so any assigned value comes back
                     * unchanged, and callers must check its type before casting.
                     */
                    public Object image;
                    public int fatherId;
                    public int type;
                    public int likeCount;
                    public long createTime;
                    public boolean like;
                    public Object replyList;
                    public UserDataBean userData;
                    public String createTimeStr;
                    public List<String> imageList;

                    public String getContent() {
                        return content;
                    }

                    public int getCourseOperationId() {
                        return courseOperationId;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public String getCreateTimeStr() {
                        return createTimeStr;
                    }

                    public int getFatherId() {
                        return fatherId;
                    }

                    public int getId() {
                        return id;
                    }

                    public Object getImage() {
                        return image;
                    }

                    /**
                     * The only null-safe getter in this class: it returns a new empty list, not
                     * stored, when imageList is null.
                     */
                    public List<String> getImageList() {
                        return imageList == null ? new ArrayList<>() : imageList;
                    }

                    public int getLikeCount() {
                        return likeCount;
                    }

                    public Object getReplyList() {
                        return replyList;
                    }

                    public int getType() {
                        return type;
                    }

                    public UserDataBean getUserData() {
                        return userData;
                    }

                    public boolean isLike() {
                        return like;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setCourseOperationId(int courseOperationId) {
                        this.courseOperationId = courseOperationId;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setCreateTimeStr(String createTimeStr) {
                        this.createTimeStr = createTimeStr;
                    }

                    public void setFatherId(int fatherId) {
                        this.fatherId = fatherId;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setImage(Object image) {
                        this.image = image;
                    }

                    public void setImageList(List<String> imageList) {
                        this.imageList = imageList;
                    }

                    public void setLike(boolean like) {
                        this.like = like;
                    }

                    public void setLikeCount(int likeCount) {
                        this.likeCount = likeCount;
                    }

                    public void setReplyList(Object replyList) {
                        this.replyList = replyList;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public void setUserData(UserDataBean userData) {
                        this.userData = userData;
                    }
                }

                /**
                 * The author shown on comments; ReplyListBean uses this same nested type, and both
                 * accessors return null when unset.
                 */
                public static class UserDataBean {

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
            }
        }
    }
}
