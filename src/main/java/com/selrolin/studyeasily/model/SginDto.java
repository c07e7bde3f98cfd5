/*
 * Holds a result code, message and a DataBean for a course sign record: a CourseSignBean with its
 * id, sign code, type, creation time and class, two counts, and a list of StudentsBean rows, each
 * with avatar, id, real name and status. The counts are stored as given, so stuNum and signNum
 * need not match the size of the students list or the number of rows with any status. Every getter
 * returns its field unchanged, nulls included.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class SginDto {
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
        public CourseSignBean courseSign;
        /**
         * stuNum and signNum are separate counts with no link enforced here. For example, stuNum
         * 30 and signNum 12 are kept as they are even if the students list holds 5 rows.
         */
        public int stuNum;
        public int signNum;
        public List<StudentsBean> students;

        public CourseSignBean getCourseSign() {
            return courseSign;
        }

        public int getStuNum() {
            return stuNum;
        }

        public int getSignNum() {
            return signNum;
        }

        /**
         * Returns the stored list, null when unset, so check it before iterating.
         */
        public List<StudentsBean> getStudents() {
            return students;
        }

        public void setCourseSign(CourseSignBean courseSign) {
            this.courseSign = courseSign;
        }

        public void setStuNum(int stuNum) {
            this.stuNum = stuNum;
        }

        public void setSignNum(int signNum) {
            this.signNum = signNum;
        }

        public void setStudents(List<StudentsBean> students) {
            this.students = students;
        }

        public static class CourseSignBean {
            public ClassesBean classes;
            /**
             * Here createTime is a String while ClassesBean.createTime is a long. The two are kept
             * in different forms, and nothing converts between them or fills createTimeStr from
             * either.
             */
            public String createTime;
            public String createTimeStr;
            public int id;
            public String signCode;
            public int type;

            public ClassesBean getClasses() {
                return classes;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public int getId() {
                return id;
            }

            public String getSignCode() {
                return signCode;
            }

            public int getType() {
                return type;
            }

            public void setClasses(ClassesBean classes) {
                this.classes = classes;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSignCode(String signCode) {
                this.signCode = signCode;
            }

            public void setType(int type) {
                this.type = type;
            }

            public static class ClassesBean {
                /**
                 * checked is a plain boolean that defaults to false. It is not tied to any other
                 * field.
                 */
                public boolean checked;
                /**
                 * courses, grade and professional are typed as Object, so they hold whatever value
                 * was assigned. Callers must check the runtime type before casting.
                 */
                public Object courses;
                public String coverImage;
                public long createTime;
                public Object grade;
                public int id;
                public String name;
                public Object professional;
                public int rank;
                /**
                 * studentNum is stored independently of the outer stuNum. Nothing keeps the two
                 * counts equal.
                 */
                public int studentNum;

                public boolean isChecked() {
                    return checked;
                }

                public Object getCourses() {
                    return courses;
                }

                public String getCoverImage() {
                    return coverImage;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public Object getGrade() {
                    return grade;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public Object getProfessional() {
                    return professional;
                }

                public int getRank() {
                    return rank;
                }

                public int getStudentNum() {
                    return studentNum;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public void setCourses(Object courses) {
                    this.courses = courses;
                }

                public void setCoverImage(String coverImage) {
                    this.coverImage = coverImage;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setGrade(Object grade) {
                    this.grade = grade;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProfessional(Object professional) {
                    this.professional = professional;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public void setStudentNum(int studentNum) {
                    this.studentNum = studentNum;
                }
            }
        }

        public static class StudentsBean {
            public String avatar;
            public int id;
            public String realName;
            /**
             * An int with no values defined in this class; it reads 0 when unset.
             */
            public int status;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public int getStatus() {
                return status;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
