package com.selrolin.studyeasily.model;

/** One row of the message centre (asset stu_system_center.json): drawable name and message type. */
public class SystemDto {
    public String name;
    public String img;
    public int type;
    public int types;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public int getTypes() {
        return types;
    }
}
