/*
 * Holds an update check reply: a result code, a message, and data whose versions record gives a
 * download link, a numeric version code, a version name, a presentation text and an isCompelUpdate
 * value. Callers reach the record through getData and then getVersions, and either may return
 * null.
 */
package com.selrolin.studyeasily.model;

public class VersionsUpdateDto {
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
        public VersionsBean versions;

        public VersionsBean getVersions() {
            return versions;
        }

        public static class VersionsBean {
            public String downloadLink;
            public int versionsCode;
            public String versionsName;
            public String presentation;
            /**
             * This is an int, not a boolean, so it reads 0 when never set, and its getter keeps
             * the get prefix.
             */
            public int isCompelUpdate;

            public String getDownloadLink() {
                return downloadLink;
            }

            public int getVersionsCode() {
                return versionsCode;
            }

            public String getVersionsName() {
                return versionsName;
            }

            public String getPresentation() {
                return presentation;
            }

            public int getIsCompelUpdate() {
                return isCompelUpdate;
            }
        }
    }
}
