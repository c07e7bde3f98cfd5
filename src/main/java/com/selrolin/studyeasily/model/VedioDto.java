/*
 * Holds a reply with a result code, a message, and one data record of name, fileName and src
 * strings. getData returns the field as it is, so a reply without data gives null.
 */
package com.selrolin.studyeasily.model;

/** Reply of a video upload. */
public class VedioDto {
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
        public String name;
        public String fileName;
        public String src;

        public String getName() {
            return name;
        }

        public String getFileName() {
            return fileName;
        }

        public String getSrc() {
            return src;
        }
    }
}
