/*
 * Models a reply for a finished exam. The DataBean pairs the exam's topic list with the student's
 * overall result: score, right count and error count. Each topic carries its score, type, images,
 * text analysis and the correct answer numbers as one string. It also holds the student's own
 * answer as a StudentExamTopicBean with a status and a submitted value, and lists its options with
 * a number, a name and text. Topics and options each have a mutable select flag, the only setters
 * in the file, so choices can be marked on the live objects.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

/** A student's finished exam with answers and analysis. */
public class ExamCheckDto {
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
        public StudentExamBean studentExam;

        public ExamBean getExam() {
            return exam;
        }

        public StudentExamBean getStudentExam() {
            return studentExam;
        }

        public static class ExamBean {
            public List<ExamTopicListBean> examTopicList;

            public List<ExamTopicListBean> getExamTopicList() {
                // A null topic list gives a new empty list that is not stored back. Otherwise the
                // live list is returned, so setSelect calls on its topics persist.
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
                 * Correct answers come as one string, while option numbers are ints in
                 * ExamTopicOptionListBean.no, so comparing the two needs a conversion.
                 */
                public String correctAnswerNos;
                /**
                 * A topic's select flag and each option's select flag are independent, so setting
                 * one does not change the other.
                 */
                public boolean select;
                /**
                 * getStudentExamTopic has no null default, unlike the list getters, so callers
                 * must check the result before reading status or submitValue.
                 */
                public StudentExamTopicBean studentExamTopic;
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

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public StudentExamTopicBean getStudentExamTopic() {
                    return studentExamTopic;
                }

                public List<ExamTopicOptionListBean> getExamTopicOptionList() {
                    return examTopicOptionList == null ? new ArrayList<>() : examTopicOptionList;
                }

                public static class StudentExamTopicBean {
                    public int status;
                    /**
                     * submitValue holds the student's answer as a string, in parallel with
                     * correctAnswerNos on the topic.
                     */
                    public String submitValue;

                    public int getStatus() {
                        return status;
                    }

                    public String getSubmitValue() {
                        return submitValue;
                    }
                }

                public static class ExamTopicOptionListBean {
                    public int no;
                    public String name;
                    public String options;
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

        /**
         * rightNum and errorNum are separate fields, and nothing here ties them to the topic count
         * or to score.
         */
        public static class StudentExamBean {
            public int score;
            public int rightNum;
            public int errorNum;

            public int getScore() {
                return score;
            }

            public int getRightNum() {
                return rightNum;
            }

            public int getErrorNum() {
                return errorNum;
            }
        }
    }
}
