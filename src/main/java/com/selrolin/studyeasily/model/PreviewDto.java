/*
 * Holds a result code, message text and a DataBean describing one course chapter: course and
 * chapter names, teacher name and creation time as text, along with a list of FileListBean
 * entries. Unlike PracticalOperationDto, none of these classes implements Serializable. Getters
 * mostly return fields as stored. Only mrName and codeImage are turned from null into an empty
 * string.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class PreviewDto {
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
        public String courseChapterName;
        public String courseName;
        /**
         * Kept as a String, so no parsing or time-zone handling happens in this class.
         */
        public String createTime;
        public String teacherName;
        public List<FileListBean> fileList;

        public String getCourseChapterName() {
            return courseChapterName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setCourseChapterName(String courseChapterName) {
            this.courseChapterName = courseChapterName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Returns the stored list as is, so it is null when never set. Code that iterates it needs
         * a null check, unlike the list getters in the other models here that return an empty list
         * for null.
         */
        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public static class FileListBean {
            /**
             * fileType and type are two separate ints with their own accessors. Nothing here ties
             * one to the other, and both read 0 when never set.
             */
            public int fileType;
            public int id;
            public String mrName;
            public String realName;
            public String fileName;
            public String name;
            public String codeImage;

            public int type;

            public int getFileType() {
                return fileType;
            }

            public int getId() {
                return id;
            }

            public String getMrName() {
                // Only this getter and getCodeImage replace null with an empty string.
                // getRealName, getFileName and getName return null when unset.
                return mrName==null?"":mrName;
            }

            public String getRealName() {
                return realName;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMrName(String mrName) {
                this.mrName = mrName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCodeImage() {
                return codeImage==null?"":codeImage;
            }

            public void setCodeImage(String codeImage) {
                this.codeImage = codeImage;
            }
        }
    }
}
