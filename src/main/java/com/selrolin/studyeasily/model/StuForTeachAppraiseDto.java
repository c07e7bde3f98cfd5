/*
 * Returns the evaluation form as a list of top-level quotas, each with an id, a name and children
 * that carry an id, name, score and max. Only the child entries have setters, so score and max can
 * be changed in place while the rest is read as received.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

/** The form a student fills to evaluate the teaching. */
public class StuForTeachAppraiseDto {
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
        public List<QuotaOnesBean> quotaOnes;

        public List<QuotaOnesBean> getQuotaOnes() {
            return quotaOnes == null ? new ArrayList<>() : quotaOnes;
        }

        public static class QuotaOnesBean {
            public int id;
            public String name;
            public List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                // A null children list gives a fresh empty list on each call; it is not stored, so
                // the quota still holds null afterwards.
                return children == null ? new ArrayList<>() : children;
            }

            public static class ChildrenBean {
                public int id;
                public String name;
                public int score;
                public int max;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getScore() {
                    return score;
                }

                /**
                 * No bound is applied: the setter stores any int, including values above max or
                 * below zero.
                 */
                public void setScore(int score) {
                    this.score = score;
                }

                public int getMax() {
                    return max;
                }

                public void setMax(int max) {
                    this.max = max;
                }
            }
        }
    }
}
