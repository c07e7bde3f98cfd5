/*
 * Holds one reflection record: question, solution and effect text, start and end times as strings,
 * and two lists of image entries that each carry only a name. Both image list getters swap null
 * for an empty list, so callers can loop over them at once, while the text getters may return
 * null.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class ReflectDetailDto {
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
        public String question;
        public String solution;
        public String effect;
        public String startTimeStr;
        public String endTimeStr;
        /**
         * The two image lists use separate bean types with the same single name field, so entries
         * of one list cannot be put into the other.
         */
        public List<EffectImageListBean> effectImageList;
        public List<QuestionImageListBean> questionImageList;

        public String getQuestion() {
            return question;
        }

        public String getSolution() {
            return solution;
        }

        public String getEffect() {
            return effect;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public List<EffectImageListBean> getEffectImageList() {
            // Each call on a null list creates a new empty list, so two calls return different
            // objects.
            return effectImageList == null ? new ArrayList<>() : effectImageList;
        }

        public List<QuestionImageListBean> getQuestionImageList() {
            return questionImageList == null ? new ArrayList<>() : questionImageList;
        }

        public static class EffectImageListBean {
            public String name;

            public String getName() {
                return name;
            }
        }

        public static class QuestionImageListBean {
            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
