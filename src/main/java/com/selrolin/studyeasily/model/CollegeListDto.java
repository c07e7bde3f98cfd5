/*
 * Models one page of colleges. The envelope wraps a PageBean with a has-next flag and a list of
 * entries, each carrying an id, a name, a logo image and three address strings: url, websocketUrl
 * and officeUrl. Only ResultBean has a setter, for its click flag, so callers can toggle that flag
 * on an entry in place.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class CollegeListDto {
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
        public PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {
            public boolean isHasNext;
            public List<ResultBean> result;

            public boolean isIsHasNext() {
                return isHasNext;
            }

            /**
             * A null result gives a fresh empty list on each call. A non-null field returns the
             * same list every time, so click flags set on its entries persist.
             */
            public List<ResultBean> getResult() {
                return result == null ? new ArrayList<>() : result;
            }

            public static class ResultBean {
                public int id;
                public String name;
                public String url;
                public String websocketUrl;
                public String officeUrl;
                public String logoImage;
                /**
                 * click starts false and changes only through setClick or a direct field write.
                 */
                public boolean click;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public String getWebsocketUrl() {
                    return websocketUrl;
                }

                public String getOfficeUrl() {
                    return officeUrl;
                }

                public String getLogoImage() {
                    return logoImage;
                }

                public boolean isClick() {
                    return click;
                }

                public void setClick(boolean click) {
                    this.click = click;
                }
            }
        }
    }
}
