/*
 * Carries a reply of nine integer counters for a classroom. The appraisal counts are split into
 * self, group, teacher and teaching, and there are also interaction, operation, brainstorm and
 * classes-test counts. Each counter is a primitive int that stays 0 if never assigned, so a zero
 * cannot be told apart from an unset value.
 */
package com.selrolin.studyeasily.model;

public class ClassRoomReadNumDto {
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
         * appraiseTotal is returned as stored, and nothing here checks it against the four
         * separate appraise counts.
         */
        public int appraiseTotal;
        public int interactionTotal;
        public int appraiseSelfCount;
        public int appraiseGroupCount;
        public int appraiseTeacherCount;
        public int appraiseTeachingCount;
        public int operationCount;
        public int brainstormCount;
        public int classesTestCount;

        public int getAppraiseTotal() {
            return appraiseTotal;
        }

        public int getInteractionTotal() {
            return interactionTotal;
        }

        public int getAppraiseSelfCount() {
            return appraiseSelfCount;
        }

        public int getAppraiseGroupCount() {
            return appraiseGroupCount;
        }

        public int getAppraiseTeacherCount() {
            return appraiseTeacherCount;
        }

        public int getAppraiseTeachingCount() {
            return appraiseTeachingCount;
        }

        public int getOperationCount() {
            return operationCount;
        }

        public int getBrainstormCount() {
            return brainstormCount;
        }

        public int getClassesTestCount() {
            return classesTestCount;
        }
    }
}
