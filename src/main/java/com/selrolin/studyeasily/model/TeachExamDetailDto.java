/*
 * Reaches the exam's topics through data.exam.examTopicList, where each topic carries an id, name,
 * score, type, topic and analysis images, analysis text, the correct answer numbers as a string
 * and a list of options. Each option holds an int no, a name, an options string and a select flag
 * with a setter, the only mutable part of the tree. getData and getExam return null when unset,
 * while both list getters return an empty list instead.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class TeachExamDetailDto {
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
        public ExamBean exam;

        public ExamBean getExam() {
            return exam;
        }

        public static class ExamBean {
            public List<ExamTopicListBean> examTopicList;

            public List<ExamTopicListBean> getExamTopicList() {
                // A null topic list yields a fresh empty list, so an exam with none shows zero
                // topics and nothing added to it is kept.
                return examTopicList == null ? new ArrayList<>() : examTopicList;
            }

            public static class ExamTopicListBean {
                public int id;
                public String name;
                public int score;
                public int type;
                public String topicImage;
                public String analysisImage;
                public String answerAnalysis;
                /**
                 * Kept as a string with no parsing here, while option numbers are ints, so
                 * comparing the two needs a conversion by the caller.
                 */
                public String correctAnswerNos;
                public List<ExamTopicOptionListBean> examTopicOptionList;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getScore() {
                    return score;
                }

                public int getType() {
                    return type;
                }

                public String getTopicImage() {
                    return topicImage;
                }

                public String getAnalysisImage() {
                    return analysisImage;
                }

                public String getAnswerAnalysis() {
                    return answerAnalysis;
                }

                public String getCorrectAnswerNos() {
                    return correctAnswerNos;
                }

                public List<ExamTopicOptionListBean> getExamTopicOptionList() {
                    return examTopicOptionList == null ? new ArrayList<>() : examTopicOptionList;
                }

                public static class ExamTopicOptionListBean {
                    public int no;
                    public String name;
                    public String options;
                    /**
                     * select is the only field here with a setter, so marking options changes
                     * these objects in place, and this class copies that state nowhere.
                     */
                    public boolean select;

                    public int getNo() {
                        return no;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getOptions() {
                        return options;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }
                }
            }
        }
    }
}
