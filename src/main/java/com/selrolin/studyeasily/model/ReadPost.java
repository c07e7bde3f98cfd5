package com.selrolin.studyeasily.model;

/** Request body marking a brainstorm as read. */
public class ReadPost {
    public long id;

    public ReadPost(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
