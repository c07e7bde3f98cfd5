package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one page of exam rows under data.page.result, plus a flag that says whether a further
 * page exists. Each row mixes int counts and scores with a boolean end, a name and a start time
 * string. None of the numbers is checked or converted here, and getData and getPage can return
 * null.
 */
public class StuExamDto {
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

            public List<ResultBean> getResult() {
                // Returns a new empty list for a null result, so a page with no rows reads as size
                // 0.
                return result == null ? new ArrayList<>() : result;
            }

            public static class ResultBean {
                public int id;
                public String name;
                /**
                 * status and end are separate fields with no link kept between them in this class,
                 * so both are read exactly as received.
                 */
                public int status;
                public boolean end;
                public int topicNum;
                public int scoreTotal;
                public int duration;
                public String startTimeStr;
                public int studentScore;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getStatus() {
                    return status;
                }

                public boolean isEnd() {
                    return end;
                }

                public int getTopicNum() {
                    return topicNum;
                }

                public int getScoreTotal() {
                    return scoreTotal;
                }

                public int getDuration() {
                    return duration;
                }

                public String getStartTimeStr() {
                    return startTimeStr;
                }

                public int getStudentScore() {
                    return studentScore;
                }
            }
        }
    }
}
