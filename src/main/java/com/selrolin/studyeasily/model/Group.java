package com.selrolin.studyeasily.model;

/** A preset group entry (assets group.json, group_move.json). */
public class Group {
    public String name;
    public int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }
}
