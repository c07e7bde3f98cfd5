/*
 * Holds a paged account-detail response. A top-level msg and result code sit beside data, data
 * wraps one PageBean, and the page holds a list of ResultBean entries, following the sample JSON
 * in the doc comments. Reaching an entry goes getData().getPage().getResult().get(i), and each
 * step can be null when that level was never set, because those object getters return fields as
 * stored. Only getMsg(), getCreateTime() and getMoneyStr() turn null into an empty string.
 * Primitive fields read 0 or false when unset.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class AccountDetailDto {

    /**
     * data : {"page":{"pageNo":0,"pageSize":0,"totalCount":0,"totalPages":0,"first":0,"isHasPre":true,"prePage":0,"nextPage":0,"isHasNext":true,"result":[{"id":0,"type":0,"money":0,"platform":0,"payType":0,"balance":0,"createTime":"","moneyStr":""}],"params":{}}}
     * msg : 成功
     * result : 0
     */

    public DataBean data;
    public String msg;
    /**
     * Primitive, so a missing result reads 0, the same value the sample shows, and a caller cannot
     * tell the two cases apart.
     */
    public int result;

    /**
     * Returns null when data was never set, so callers chaining into getPage() must check it
     * first.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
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
        /**
         * page : {"pageNo":0,"pageSize":0,"totalCount":0,"totalPages":0,"first":0,"isHasPre":true,"prePage":0,"nextPage":0,"isHasNext":true,"result":[{"id":0,"type":0,"money":0,"platform":0,"payType":0,"balance":0,"createTime":"","moneyStr":""}],"params":{}}
         */

        public PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Paging numbers and flags are kept exactly as set. Nothing here recomputes totalPages,
         * prePage, nextPage or the has-pre and has-next flags from pageNo, pageSize and
         * totalCount, so they agree only if the values given to the setters agree.
         */
        public static class PageBean {
            /**
             * pageNo : 0
             * pageSize : 0
             * totalCount : 0
             * totalPages : 0
             * first : 0
             * isHasPre : true
             * prePage : 0
             * nextPage : 0
             * isHasNext : true
             * result : [{"id":0,"type":0,"money":0,"platform":0,"payType":0,"balance":0,"createTime":"","moneyStr":""}]
             * params : {}
             */

            public int pageNo;
            public int pageSize;
            public int totalCount;
            public int totalPages;
            public int first;
            public boolean isHasPre;
            public int prePage;
            public int nextPage;
            public boolean isHasNext;
            /**
             * ParamsBean declares no fields, so nothing from a params object is kept here beyond
             * an empty instance.
             */
            public ParamsBean params;
            /**
             * The entries on this page. getResult() returns the list as stored, so it is null
             * rather than empty when never set.
             */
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

            public ParamsBean getParams() {
                return params;
            }

            public int getPrePage() {
                return prePage;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPages() {
                return totalPages;
            }

            /**
             * The accessor repeats the prefix because the field itself is named isHasNext.
             * setIsHasNext() writes the same field, and isIsHasPre()/setIsHasPre() follow the same
             * pattern.
             */
            public boolean isIsHasNext() {
                return isHasNext;
            }

            public boolean isIsHasPre() {
                return isHasPre;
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
             * Empty class with no fields, so an instance carries no data.
             */
            public static class ParamsBean {
            }

            /**
             * One account entry of the page's result list. money and balance are doubles, so a
             * decimal amount such as 0.1 is not held exactly. moneyStr is a separate string and is
             * not derived from money here.
             */
            public static class ResultBean {
                /**
                 * id : 0
                 * type : 0
                 * money : 0
                 * platform : 0
                 * payType : 0
                 * balance : 0
                 * createTime :
                 * moneyStr :
                 */

                public int id;
                public int type;
                public double money;
                /**
                 * type, platform and payType are plain int codes with no meaning defined in this
                 * class; an unset one reads 0, the same value the sample uses.
                 */
                public int platform;
                public int payType;
                public double balance;
                /**
                 * Kept as a String here, unlike the long createTime in the brainstorm DTOs;
                 * getCreateTime() returns an empty string when it is null.
                 */
                public String createTime;
                public String moneyStr;

                public double getBalance() {
                    return balance;
                }

                public String getCreateTime() {
                    return createTime == null ? "" : createTime;
                }

                public int getId() {
                    return id;
                }

                public double getMoney() {
                    return money;
                }

                public String getMoneyStr() {
                    return moneyStr == null ? "" : moneyStr;
                }

                public int getPayType() {
                    return payType;
                }

                public int getPlatform() {
                    return platform;
                }

                public int getType() {
                    return type;
                }

                public void setBalance(double balance) {
                    this.balance = balance;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public void setMoneyStr(String moneyStr) {
                    this.moneyStr = moneyStr;
                }

                public void setPayType(int payType) {
                    this.payType = payType;
                }

                public void setPlatform(int platform) {
                    this.platform = platform;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
