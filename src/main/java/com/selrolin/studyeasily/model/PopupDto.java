/*
 * A plain holder of three fields whose accessors return them as stored, so name can be null and
 * readNum and type read 0 when unset.
 */
package com.selrolin.studyeasily.model;

/**
 * 未读消息实体类
 */


public class PopupDto {
    public String name;//未读消息名称
    public int readNum;//未读消息数
    public int type;//消息类型

    public String getName() {
        return name;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
