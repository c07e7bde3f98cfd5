/*
 * Models a class-and-grade listing: a result code and message wrap a DataBean holding a list of
 * classes and a list of grades. Each class lists its courses, and each course may carry a
 * ProfessionalBean, so the nesting runs data, then classes, then courses, then professional.
 * ClassesListBean also has a checked flag that only its own setter or a direct field write
 * changes. List and String getters replace null with empty values. A non-null list is returned
 * itself rather than copied, and Object-typed fields pass through untouched.
 */
package com.selrolin.studyeasily.model;

import java.util.ArrayList;
import java.util.List;

public class CourseListDto {

    /**
     * data, msg and result are plain stored values. getData can return null, so check it before
     * calling getClassesList or getGradeList.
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
        public List<ClassesListBean> classesList;
        public List<GradeListBean> gradeList;

        /**
         * Both list getters return a fresh empty ArrayList when the field is null, and that list
         * is not kept. Adding to it does not add to the bean; use the setters to attach a list.
         */
        public List<ClassesListBean> getClassesList() {
            return classesList == null ? new ArrayList<>() : classesList;
        }

        public List<GradeListBean> getGradeList() {
            return gradeList == null ? new ArrayList<>() : gradeList;
        }

        public void setClassesList(List<ClassesListBean> classesList) {
            this.classesList = classesList;
        }

        public void setGradeList(List<GradeListBean> gradeList) {
            this.gradeList = gradeList;
        }

        /**
         * One class row. grade and professional are typed Object and returned as stored, unlike
         * the typed ProfessionalBean that each course below holds.
         */
        public static class ClassesListBean {

            public String coverImage;
            public long createTime;
            public Object grade;
            public int id;
            public String name;
            public Object professional;
            /**
             * rank and studentNum are ints with no range check. When unset they read as 0, and the
             * getters cannot tell that from a real 0.
             */
            public int rank;
            public int studentNum;
            public List<CoursesBean> courses;
            /**
             * checked is a primitive boolean that starts false. It changes only through setChecked
             * or direct assignment, and setting it on one class does not touch any other class in
             * the list.
             */
            public boolean checked;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Courses in this class. A null field yields a new empty list on each call, so two
             * calls return different list objects when nothing is set.
             */
            public List<CoursesBean> getCourses() {
                return courses == null ? new ArrayList<>() : courses;
            }

            public String getCoverImage() {
                return coverImage == null ? "" : coverImage;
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
                return name == null ? "" : name;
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

            /**
             * setCourses keeps the caller's list itself, so later changes to that list show
             * through getCourses.
             */
            public void setCourses(List<CoursesBean> courses) {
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

            /**
             * A course inside a class. Most String getters, including getUid here, turn null into
             * empty text, while time is typed Object and returned raw. attendStatus, hot, lookNum
             * and the other ints read as 0 when unset.
             */
            public static class CoursesBean {

                public int attendStatus;
                public String content;
                /**
                 * courseImage, coverImage and imageUrl are three separate String fields, each
                 * defaulted to empty on its own, so one being set says nothing about the others.
                 */
                public String courseImage;
                public String coverImage;
                public long createTime;
                public int hot;
                public double hours;
                public int id;
                public String imageUrl;
                public String learnTarget;
                public int lookNum;
                public String name;
                public boolean open;
                /**
                 * professional is typed ProfessionalBean, but its getter does not default it.
                 * getProfessional may return null, so check it before calling getName on it.
                 */
                public ProfessionalBean professional;
                public int professionalId;
                public int status;
                public String teacherName;
                public Object time;
                public int type;
                public String uid;
                /**
                 * Wildcard list: elements come back as Object and the caller must cast them.
                 * getCourseChapterList replaces null with a new, unsaved empty list.
                 */
                public List<?> courseChapterList;

                public int getAttendStatus() {
                    return attendStatus;
                }

                public String getContent() {
                    return content == null ? "" : content;
                }

                public String getCourseImage() {
                    return courseImage == null ? "" : courseImage;
                }

                public String getCoverImage() {
                    return coverImage == null ? "" : coverImage;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getHot() {
                    return hot;
                }

                public double getHours() {
                    return hours;
                }

                public int getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl == null ? "" : imageUrl;
                }

                public String getLearnTarget() {
                    return learnTarget == null ? "" : learnTarget;
                }

                public int getLookNum() {
                    return lookNum;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public boolean isOpen() {
                    return open;
                }

                public ProfessionalBean getProfessional() {
                    return professional;
                }

                public int getProfessionalId() {
                    return professionalId;
                }

                public int getStatus() {
                    return status;
                }

                public String getTeacherName() {
                    return teacherName == null ? "" : teacherName;
                }

                /**
                 * getTime returns the raw Object, so a time value may be null or of any type and
                 * must be checked before casting.
                 */
                public Object getTime() {
                    return time;
                }

                public int getType() {
                    return type;
                }

                public String getUid() {
                    return uid == null ? "" : uid;
                }

                public List<?> getCourseChapterList() {
                    return courseChapterList == null ? new ArrayList<>() : courseChapterList;
                }

                /**
                 * All setters store the value or reference as given, with no copy or check. A list
                 * passed to setCourseChapterList stays shared with the caller.
                 */
                public void setAttendStatus(int attendStatus) {
                    this.attendStatus = attendStatus;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCourseImage(String courseImage) {
                    this.courseImage = courseImage;
                }

                public void setCoverImage(String coverImage) {
                    this.coverImage = coverImage;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setHot(int hot) {
                    this.hot = hot;
                }

                public void setHours(double hours) {
                    this.hours = hours;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setLearnTarget(String learnTarget) {
                    this.learnTarget = learnTarget;
                }

                public void setLookNum(int lookNum) {
                    this.lookNum = lookNum;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOpen(boolean open) {
                    this.open = open;
                }

                public void setProfessional(ProfessionalBean professional) {
                    this.professional = professional;
                }

                public void setProfessionalId(int professionalId) {
                    this.professionalId = professionalId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                public void setTime(Object time) {
                    this.time = time;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * setUid stores null as given. Only the getter maps it to empty text, so a direct
                 * read of the public uid field can still see null.
                 */
                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setCourseChapterList(List<?> courseChapterList) {
                    this.courseChapterList = courseChapterList;
                }

                /**
                 * Professional details attached to a course. Only getName defaults null to empty
                 * text here; courseList and coverImage are typed Object and returned raw.
                 */
                public static class ProfessionalBean {

                    public Object courseList;
                    public Object coverImage;
                    public long createTime;
                    public int hot;
                    public int id;
                    public String name;
                    /**
                     * rank, hot and status are ints stored as given, with no ordering or range
                     * rule applied by this class.
                     */
                    public int rank;
                    public int status;

                    public Object getCourseList() {
                        return courseList;
                    }

                    public Object getCoverImage() {
                        return coverImage;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public int getHot() {
                        return hot;
                    }

                    public int getId() {
                        return id;
                    }

                    /**
                     * Falling back to empty text here lets a course's professional name be shown
                     * or compared without a null check, as long as the ProfessionalBean itself is
                     * non-null.
                     */
                    public String getName() {
                        return name == null ? "" : name;
                    }

                    public int getRank() {
                        return rank;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setCourseList(Object courseList) {
                        this.courseList = courseList;
                    }

                    public void setCoverImage(Object coverImage) {
                        this.coverImage = coverImage;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setHot(int hot) {
                        this.hot = hot;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setRank(int rank) {
                        this.rank = rank;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }
                }
            }
        }

        /**
         * A grade entry with an id, name, status and createTime. getName is the only accessor that
         * substitutes a default, giving empty text for null.
         */
        public static class GradeListBean {

            public long createTime;
            public int id;
            public String name;
            /**
             * status is a bare int with no named constants here, so its values mean something only
             * to the code that sets or compares it.
             */
            public int status;

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public int getStatus() {
                return status;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
