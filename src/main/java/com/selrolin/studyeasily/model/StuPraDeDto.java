/*
 * Gathers what a practice test view reads: a long currentTime, the test's long endTime in
 * classesTest, the student's score with right and wrong counts in studentClassesTest, and the list
 * of topics. Each topic has its text, score, type, images, analysis, correct answer numbers and
 * the student's answer as strings, an answerStatus, a select flag and its options. Topics and
 * options both hold a mutable select flag with a setter, so selection state lives in these objects
 * and lasts only as long as they do.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

/** A class practice test with its topics, for answering or checking. */
public class StuPraDeDto {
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
        /**
         * currentTime and ClassesTestBean.endTime are both long, so they can be compared directly;
         * this class does no such comparison itself.
         */
        public long currentTime;
        public ClassesTestBean classesTest;
        /**
         * classesTest and studentClassesTest are returned as is and may be null, so reads of
         * endTime or score must check them first.
         */
        public StudentClassesTestBean studentClassesTest;
        public List<ClassesTestTopicListBean> classesTestTopicList;

        public long getCurrentTime() {
            return currentTime;
        }

        public ClassesTestBean getClassesTest() {
            return classesTest;
        }

        public StudentClassesTestBean getStudentClassesTest() {
            return studentClassesTest;
        }

        public List<ClassesTestTopicListBean> getClassesTestTopicList() {
            return classesTestTopicList == null ? new ArrayList<>() : classesTestTopicList;
        }

        public static class ClassesTestBean {
            public long endTime;

            public long getEndTime() {
                return endTime;
            }
        }

        public static class StudentClassesTestBean {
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

        public static class ClassesTestTopicListBean {
            public int id;
            public String name;
            public int score;
            public int type;
            public String topicImage;
            public String analysisImage;
            public String answerAnalysis;
            /**
             * correctAnswerNos and studentAnswer are free strings; no parsing or matching against
             * option numbers is done here.
             */
            public String correctAnswerNos;
            public String studentAnswer;
            public int answerStatus;
            public boolean select;
            public List<ClassesTestTopicOptionListBean> classesTestTopicOptionList;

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

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public int getAnswerStatus() {
                return answerStatus;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Sets the topic-level flag only; the select flags of the options below are not
             * touched, so the two levels must be kept in step by the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ClassesTestTopicOptionListBean> getClassesTestTopicOptionList() {
                // A null option list gives a fresh empty list on each call, so a topic without
                // options shows none.
                return classesTestTopicOptionList == null ? new ArrayList<>() : classesTestTopicOptionList;
            }

            public static class ClassesTestTopicOptionListBean {
                /**
                 * no is an int while the answers are strings, so matching an option to an answer
                 * needs a conversion outside this class.
                 */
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
}
