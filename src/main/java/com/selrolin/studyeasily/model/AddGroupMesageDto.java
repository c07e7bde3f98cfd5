/*
 * Holds a response whose data wraps one CourseBrainstormBean record, with a top-level msg and
 * result code beside it. The record keeps content, theme, chapter and group identifiers, a uid and
 * several int codes. No getter in this file replaces null with an empty string, unlike most DTOs
 * in the package. getMsg(), getContent(), getTheme(), getUid() and getEasemobGroupId() can
 * therefore all return null. Access goes getData().getCourseBrainstorm(), and either step may be
 * null.
 */
package com.selrolin.studyeasily.model;

public class AddGroupMesageDto {

    /**
     * data : {"courseBrainstorm":{"content":"xxxx","courseChapterId":123,"createTime":123232,"easemobGroupId":"xxx","groupIds":null,"id":123,"status":0,"submitType":0,"theme":"xxx","type":0,"uid":"xxx"}}
     * msg : xxx
     * result : 0
     */

    public DataBean data;
    public String msg;
    public int result;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns null when msg was never set; there is no empty-string fallback here.
     */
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
         * courseBrainstorm : {"content":"xxxx","courseChapterId":123,"createTime":123232,"easemobGroupId":"xxx","groupIds":null,"id":123,"status":0,"submitType":0,"theme":"xxx","type":0,"uid":"xxx"}
         */

        public CourseBrainstormBean courseBrainstorm;

        public CourseBrainstormBean getCourseBrainstorm() {
            return courseBrainstorm;
        }

        public void setCourseBrainstorm(CourseBrainstormBean courseBrainstorm) {
            this.courseBrainstorm = courseBrainstorm;
        }

        /**
         * Uses the same keys as the CourseBrainstormBean in BrainHisLisDto, but here groupIds is
         * an Object and there is no groupNames field.
         */
        public static class CourseBrainstormBean {
            /**
             * content : xxxx
             * courseChapterId : 123
             * createTime : 123232
             * easemobGroupId : xxx
             * groupIds : null
             * id : 123
             * status : 0
             * submitType : 0
             * theme : xxx
             * type : 0
             * uid : xxx
             */

            public String content;
            public int courseChapterId;
            /**
             * A long, so 13-digit values such as the createTime in BrainHisLisDto's sample fit; an
             * int tops out at 2147483647.
             */
            public long createTime;
            public String easemobGroupId;
            /**
             * Declared as Object, matching the null in the sample, so callers must check the
             * runtime type before casting. The other brainstorm record declares it as a String.
             */
            public Object groupIds;
            public int id;
            /**
             * status, submitType and type are int codes with no meaning defined in this class; an
             * unset one reads 0, the same value the sample shows.
             */
            public int status;
            public int submitType;
            public String theme;
            public int type;
            public String uid;

            public String getContent() {
                return content;
            }

            public int getCourseChapterId() {
                return courseChapterId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getEasemobGroupId() {
                return easemobGroupId;
            }

            public Object getGroupIds() {
                return groupIds;
            }

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getSubmitType() {
                return submitType;
            }

            public String getTheme() {
                return theme;
            }

            public int getType() {
                return type;
            }

            public String getUid() {
                return uid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCourseChapterId(int courseChapterId) {
                this.courseChapterId = courseChapterId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setEasemobGroupId(String easemobGroupId) {
                this.easemobGroupId = easemobGroupId;
            }

            public void setGroupIds(Object groupIds) {
                this.groupIds = groupIds;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubmitType(int submitType) {
                this.submitType = submitType;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
