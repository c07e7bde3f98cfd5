/*
 * Wraps a result code, a message and a payload holding a currentTime value and one exam. The exam
 * carries counts and scores per question kind, start and end times in both numeric and text form,
 * the student's score and rank, and a list of topics. Each topic in turn holds an image list and
 * an option list. Every class only stores and returns values: no getter derives, checks or
 * defaults anything, so a field never set reads as null, 0 or false. Several members are typed
 * Object and need a runtime type check before use.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class StuExamDetailDto {


    /**
     * Null until set; code reading getData().getExam().getExamTopicList() must check each level,
     * since no getter guards against null.
     */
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
         * Kept beside the exam rather than inside it. Code that compares it with the exam's
         * startTime or endTime must read both levels of the payload.
         */
        public long currentTime;
        /**
         * A single exam, not a list; the payload holds at most one.
         */
        public ExamBean exam;

        public long getCurrentTime() {
            return currentTime;
        }

        public ExamBean getExam() {
            return exam;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setExam(ExamBean exam) {
            this.exam = exam;
        }

        public static class ExamBean {

            /**
             * Counts and scores are stored as separate pairs per question kind (check, multiple,
             * single). Nothing here multiplies or sums them, and scoreTotal and topicNum are not
             * checked against these fields.
             */
            public int checkNum;
            public int checkScore;
            /**
             * Typed Object, so its structure is not modeled. Callers must check the runtime type
             * before casting, or a ClassCastException follows.
             */
            public Object course;
            public int duration;
            /**
             * endTime and endTimeStr are independent fields; setting one leaves the other
             * unchanged, so a caller updating the time must set both. The same holds for startTime
             * and startTimeStr.
             */
            public long endTime;
            public String endTimeStr;
            public int examType;
            public int id;
            public int multipleNum;
            public int multipleScore;
            public String name;
            /**
             * Stored as given, not computed. For example, with singleNum 10 and singleScore 2 this
             * getter still returns whatever scoreTotal was set to, and nothing produces 20 from
             * those two fields.
             */
            public int scoreTotal;
            public int singleNum;
            public int singleScore;
            public long startTime;
            public String startTimeStr;
            public int status;
            /**
             * Both studentRank and studentScore default to 0, so an unset rank or score cannot be
             * told apart from a real 0 by reading these ints.
             */
            public int studentRank;
            public int studentScore;
            public int topicNum;
            /**
             * May be null if never set. topicNum is a separate int and is not kept equal to this
             * list's size, so loops should use the list itself.
             */
            public List<ExamTopicListBean> examTopicList;

            public int getCheckNum() {
                return checkNum;
            }

            public int getCheckScore() {
                return checkScore;
            }

            public Object getCourse() {
                return course;
            }

            public int getDuration() {
                return duration;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getEndTimeStr() {
                return endTimeStr;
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

            public int getSingleNum() {
                return singleNum;
            }

            public int getSingleScore() {
                return singleScore;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }

            public int getStatus() {
                return status;
            }

            public int getStudentRank() {
                return studentRank;
            }

            public int getStudentScore() {
                return studentScore;
            }

            public int getTopicNum() {
                return topicNum;
            }

            public List<ExamTopicListBean> getExamTopicList() {
                return examTopicList;
            }

            public void setCheckNum(int checkNum) {
                this.checkNum = checkNum;
            }

            public void setCheckScore(int checkScore) {
                this.checkScore = checkScore;
            }

            public void setCourse(Object course) {
                this.course = course;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setEndTimeStr(String endTimeStr) {
                this.endTimeStr = endTimeStr;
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

            public void setSingleNum(int singleNum) {
                this.singleNum = singleNum;
            }

            public void setSingleScore(int singleScore) {
                this.singleScore = singleScore;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setStartTimeStr(String startTimeStr) {
                this.startTimeStr = startTimeStr;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStudentRank(int studentRank) {
                this.studentRank = studentRank;
            }

            public void setStudentScore(int studentScore) {
                this.studentScore = studentScore;
            }

            public void setTopicNum(int topicNum) {
                this.topicNum = topicNum;
            }

            public void setExamTopicList(List<ExamTopicListBean> examTopicList) {
                this.examTopicList = examTopicList;
            }

            /**
             * One entry of examTopicList. It holds typed lists of images and options.
             * answerAnalysis, correctAnswerNos, examTopicAnalysisImageList and studentExamTopic
             * are typed Object and must be checked before casting.
             */
            public static class ExamTopicListBean {

                public String analysisImage;
                public Object answerAnalysis;
                /**
                 * Typed Object here but String in ExamTopicBean, so a value cannot be moved
                 * between the two classes without a type check and cast.
                 */
                public Object correctAnswerNos;
                public Object examTopicAnalysisImageList;
                public int examTopicType;
                public int id;
                public String name;
                public int score;
                /**
                 * A mutable boolean that starts false. setSelect changes it on this instance in
                 * place, so every holder of a reference to the same entry sees the new value.
                 */
                public boolean select;
                public int status;
                public Object studentExamTopic;
                public int topicId;
                public String topicImage;
                public int type;
                /**
                 * Either list may be null when never set; getters return the stored reference, so
                 * changes made to the returned list affect this entry.
                 */
                public List<ExamTopicImageListBean> examTopicImageList;
                public List<ExamTopicOptionListBean> examTopicOptionList;

                public String getAnalysisImage() {
                    return analysisImage;
                }

                public Object getAnswerAnalysis() {
                    return answerAnalysis;
                }

                public Object getCorrectAnswerNos() {
                    return correctAnswerNos;
                }

                public Object getExamTopicAnalysisImageList() {
                    return examTopicAnalysisImageList;
                }

                public int getExamTopicType() {
                    return examTopicType;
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

                /**
                 * Boolean properties use the "is" getter prefix from the JavaBeans convention, so
                 * the getter is isSelect rather than getSelect.
                 */
                public boolean isSelect() {
                    return select;
                }

                public int getStatus() {
                    return status;
                }

                public Object getStudentExamTopic() {
                    return studentExamTopic;
                }

                public int getTopicId() {
                    return topicId;
                }

                public String getTopicImage() {
                    return topicImage;
                }

                public int getType() {
                    return type;
                }

                public List<ExamTopicImageListBean> getExamTopicImageList() {
                    return examTopicImageList;
                }

                public List<ExamTopicOptionListBean> getExamTopicOptionList() {
                    return examTopicOptionList;
                }

                public void setAnalysisImage(String analysisImage) {
                    this.analysisImage = analysisImage;
                }

                public void setAnswerAnalysis(Object answerAnalysis) {
                    this.answerAnalysis = answerAnalysis;
                }

                public void setCorrectAnswerNos(Object correctAnswerNos) {
                    this.correctAnswerNos = correctAnswerNos;
                }

                public void setExamTopicAnalysisImageList(Object examTopicAnalysisImageList) {
                    this.examTopicAnalysisImageList = examTopicAnalysisImageList;
                }

                public void setExamTopicType(int examTopicType) {
                    this.examTopicType = examTopicType;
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

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStudentExamTopic(Object studentExamTopic) {
                    this.studentExamTopic = studentExamTopic;
                }

                public void setTopicId(int topicId) {
                    this.topicId = topicId;
                }

                public void setTopicImage(String topicImage) {
                    this.topicImage = topicImage;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setExamTopicImageList(List<ExamTopicImageListBean> examTopicImageList) {
                    this.examTopicImageList = examTopicImageList;
                }

                public void setExamTopicOptionList(List<ExamTopicOptionListBean> examTopicOptionList) {
                    this.examTopicOptionList = examTopicOptionList;
                }

                /**
                 * One image of a topic: an id, a path string and a nested ExamTopicBean with the
                 * topic's own fields.
                 */
                public static class ExamTopicImageListBean {

                    public int id;
                    /**
                     * Nests a topic record inside each image. The nested record's list fields are
                     * typed Object, so the nesting stops at this level and no further typed images
                     * or options are modeled.
                     */
                    public ExamTopicBean examTopic;
                    public String path;

                    public int getId() {
                        return id;
                    }

                    public ExamTopicBean getExamTopic() {
                        return examTopic;
                    }

                    public String getPath() {
                        return path;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setExamTopic(ExamTopicBean examTopic) {
                        this.examTopic = examTopic;
                    }

                    public void setPath(String path) {
                        this.path = path;
                    }

                    /**
                     * Shares most field names with ExamTopicListBean, but answerAnalysis and
                     * correctAnswerNos are String here rather than Object, and the three list
                     * fields are plain Object. It has no select, topicImage or analysisImage, so
                     * values cannot be copied between the two classes one to one.
                     */
                    public static class ExamTopicBean {

                        public String answerAnalysis;
                        public String correctAnswerNos;
                        /**
                         * The three list fields are Object, so callers must test the runtime type
                         * before treating any of them as a collection.
                         */
                        public Object examTopicAnalysisImageList;
                        public Object examTopicImageList;
                        public Object examTopicOptionList;
                        public int examTopicType;
                        public int id;
                        public String name;
                        public int score;
                        public int status;
                        public Object studentExamTopic;
                        public int topicId;
                        public int type;

                        public String getAnswerAnalysis() {
                            return answerAnalysis;
                        }

                        /**
                         * Returns a String, unlike the Object getter of the same name in
                         * ExamTopicListBean; code switching between the two must account for the
                         * different return types.
                         */
                        public String getCorrectAnswerNos() {
                            return correctAnswerNos;
                        }

                        public Object getExamTopicAnalysisImageList() {
                            return examTopicAnalysisImageList;
                        }

                        public Object getExamTopicImageList() {
                            return examTopicImageList;
                        }

                        public Object getExamTopicOptionList() {
                            return examTopicOptionList;
                        }

                        public int getExamTopicType() {
                            return examTopicType;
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

                        public Object getStudentExamTopic() {
                            return studentExamTopic;
                        }

                        public int getTopicId() {
                            return topicId;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setAnswerAnalysis(String answerAnalysis) {
                            this.answerAnalysis = answerAnalysis;
                        }

                        public void setCorrectAnswerNos(String correctAnswerNos) {
                            this.correctAnswerNos = correctAnswerNos;
                        }

                        public void setExamTopicAnalysisImageList(Object examTopicAnalysisImageList) {
                            this.examTopicAnalysisImageList = examTopicAnalysisImageList;
                        }

                        public void setExamTopicImageList(Object examTopicImageList) {
                            this.examTopicImageList = examTopicImageList;
                        }

                        public void setExamTopicOptionList(Object examTopicOptionList) {
                            this.examTopicOptionList = examTopicOptionList;
                        }

                        public void setExamTopicType(int examTopicType) {
                            this.examTopicType = examTopicType;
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

                        public void setStudentExamTopic(Object studentExamTopic) {
                            this.studentExamTopic = studentExamTopic;
                        }

                        public void setTopicId(int topicId) {
                            this.topicId = topicId;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }
                    }
                }

                /**
                 * One choice of a topic: an id, a name, an int no, an options string and a select
                 * flag.
                 */
                public static class ExamTopicOptionListBean {

                    public int id;
                    public String name;
                    /**
                     * Stored as given. Nothing here orders options by this number or checks that
                     * it is unique within a topic, so any ordering depends on how the list was
                     * filled.
                     */
                    public int no;
                    public String options;
                    /**
                     * Starts false and is changed only through setSelect or by direct field
                     * assignment. It is independent of the topic-level select flag in
                     * ExamTopicListBean, so setting one does not update the other.
                     */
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
                     * Returns the flag as stored; with no setter call it reads false, so an unset
                     * option and a deselected option look the same.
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

                    public void setSelect(boolean select) {
                        this.select = select;
                    }
                }
            }
        }
    }
}
