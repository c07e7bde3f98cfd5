/*
 * Holds a nested response made of a msg string, an int result and a data payload. The payload
 * pairs one test header (ClassesTestBean) with a list of topics, and each topic carries its own
 * list of options. Every field is public and also has a getter and setter that only read or assign
 * it, so field access and accessors share the same storage and no call order is required. Nothing
 * here validates, copies or derives values: unset object fields stay null, ints stay 0 and
 * booleans stay false. Fields typed as Object accept any value, so readers must check the runtime
 * type before casting.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

/**
 * On a fresh instance data is null, so calling getData().getClassesTest() without first setting
 * data throws NullPointerException.
 */
public class TeaPraDetaiDto {

    public DataBean data;
    public String msg;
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

    /**
     * Stores the given reference rather than a copy, so later changes made through that DataBean
     * show up through this envelope as well.
     */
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
     * Static nested class, so it can be created on its own without an enclosing TeaPraDetaiDto
     * instance.
     */
    public static class DataBean {

        public ClassesTestBean classesTest;
        /**
         * Typed topic list for this payload; it is a separate field from the Object-typed
         * classesTestTopicList inside ClassesTestBean, and nothing keeps the two in step.
         */
        public List<ClassesTestTopicListBean> classesTestTopicList;

        public ClassesTestBean getClassesTest() {
            return classesTest;
        }

        public List<ClassesTestTopicListBean> getClassesTestTopicList() {
            return classesTestTopicList;
        }

        public void setClassesTest(ClassesTestBean classesTest) {
            this.classesTest = classesTest;
        }

        /**
         * Keeps the caller's list itself, so adding or removing topics in that list afterwards
         * also changes what getClassesTestTopicList returns.
         */
        public void setClassesTestTopicList(List<ClassesTestTopicListBean> classesTestTopicList) {
            this.classesTestTopicList = classesTestTopicList;
        }

        /**
         * Counts and scores are stored independently and nothing derives one from another: setting
         * singleNum to 10 and singleScore to 2 leaves scoreTotal at its previous value (0 on a new
         * instance), so a caller that wants 20 must set it explicitly, and topicNum is likewise
         * never summed from singleNum, multipleNum and checkNum.
         */
        public static class ClassesTestBean {

            public int checkNum;
            public int checkScore;
            /**
             * Declared as Object, unlike the typed topic list on DataBean; whatever is stored here
             * comes back unchanged and uncast, so a reader must check its actual type before using
             * it as a list.
             */
            public Object classesTestTopicList;
            public Object course;
            public Object courseChapter;
            public Object createTime;
            public int examType;
            public int id;
            public int multipleNum;
            public int multipleScore;
            public String name;
            public int scoreTotal;
            /**
             * sendTime and sendTimeStr are separate fields; setting one never updates the other,
             * so the two can disagree unless the caller sets both.
             */
            public long sendTime;
            public String sendTimeStr;
            public int singleNum;
            public int singleScore;
            public int status;
            public int topicNum;
            public String uid;

            public int getCheckNum() {
                return checkNum;
            }

            public int getCheckScore() {
                return checkScore;
            }

            public Object getClassesTestTopicList() {
                return classesTestTopicList;
            }

            public Object getCourse() {
                return course;
            }

            public Object getCourseChapter() {
                return courseChapter;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public int getExamType() {
                return examType;
            }

            public int getId() {
                return id;
            }

            public int getMultipleNum() {
                return multipleNum;
            }

            public int getMultipleScore() {
                return multipleScore;
            }

            public String getName() {
                return name;
            }

            public int getScoreTotal() {
                return scoreTotal;
            }

            public long getSendTime() {
                return sendTime;
            }

            public String getSendTimeStr() {
                return sendTimeStr;
            }

            public int getSingleNum() {
                return singleNum;
            }

            public int getSingleScore() {
                return singleScore;
            }

            public int getStatus() {
                return status;
            }

            public int getTopicNum() {
                return topicNum;
            }

            public String getUid() {
                return uid;
            }

            public void setCheckNum(int checkNum) {
                this.checkNum = checkNum;
            }

            public void setCheckScore(int checkScore) {
                this.checkScore = checkScore;
            }

            public void setClassesTestTopicList(Object classesTestTopicList) {
                this.classesTestTopicList = classesTestTopicList;
            }

            public void setCourse(Object course) {
                this.course = course;
            }

            public void setCourseChapter(Object courseChapter) {
                this.courseChapter = courseChapter;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setExamType(int examType) {
                this.examType = examType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMultipleNum(int multipleNum) {
                this.multipleNum = multipleNum;
            }

            public void setMultipleScore(int multipleScore) {
                this.multipleScore = multipleScore;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScoreTotal(int scoreTotal) {
                this.scoreTotal = scoreTotal;
            }

            public void setSendTime(long sendTime) {
                this.sendTime = sendTime;
            }

            public void setSendTimeStr(String sendTimeStr) {
                this.sendTimeStr = sendTimeStr;
            }

            public void setSingleNum(int singleNum) {
                this.singleNum = singleNum;
            }

            public void setSingleScore(int singleScore) {
                this.singleScore = singleScore;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTopicNum(int topicNum) {
                this.topicNum = topicNum;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * Topic entry whose id and topicId are separate ints, as are type and topicType; the bean
         * never relates or checks them against each other.
         */
        public static class ClassesTestTopicListBean {

            public String analysisImage;
            public Object answerAnalysis;
            /**
             * Null until set, with no empty default, so iterating a topic's options needs a null
             * check on beans that were never filled.
             */
            public List<ClassesTestTopicOptionListBean> classesTestTopicOptionList;
            /**
             * Held as Object with no parsing, so its shape is whatever the caller stored.
             */
            public Object correctAnswerNos;
            public int id;
            public String name;
            public int score;
            public int status;
            public int topicId;
            public String topicImage;
            public int topicType;
            public int type;

            public String getAnalysisImage() {
                return analysisImage;
            }

            public Object getAnswerAnalysis() {
                return answerAnalysis;
            }

            public List<ClassesTestTopicOptionListBean> getClassesTestTopicOptionList() {
                return classesTestTopicOptionList;
            }

            public Object getCorrectAnswerNos() {
                return correctAnswerNos;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public int getStatus() {
                return status;
            }

            public int getTopicId() {
                return topicId;
            }

            public String getTopicImage() {
                return topicImage;
            }

            public int getTopicType() {
                return topicType;
            }

            public int getType() {
                return type;
            }

            public void setAnalysisImage(String analysisImage) {
                this.analysisImage = analysisImage;
            }

            public void setAnswerAnalysis(Object answerAnalysis) {
                this.answerAnalysis = answerAnalysis;
            }

            public void setClassesTestTopicOptionList(List<ClassesTestTopicOptionListBean> classesTestTopicOptionList) {
                this.classesTestTopicOptionList = classesTestTopicOptionList;
            }

            public void setCorrectAnswerNos(Object correctAnswerNos) {
                this.correctAnswerNos = correctAnswerNos;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public void setTopicImage(String topicImage) {
                this.topicImage = topicImage;
            }

            public void setTopicType(int topicType) {
                this.topicType = topicType;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Option entry whose only mutable flag is select, which starts false on a new
             * instance.
             */
            public static class ClassesTestTopicOptionListBean {

                public int id;
                public String name;
                public int no;
                public String options;
                public boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getNo() {
                    return no;
                }

                public String getOptions() {
                    return options;
                }

                /**
                 * Uses the is prefix for the boolean, so JavaBeans-style introspection reports a
                 * property named select.
                 */
                public boolean isSelect() {
                    return select;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNo(int no) {
                    this.no = no;
                }

                public void setOptions(String options) {
                    this.options = options;
                }

                /**
                 * Overwrites the flag unconditionally and touches no other option, so several
                 * options in the same topic can be marked true at once.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
