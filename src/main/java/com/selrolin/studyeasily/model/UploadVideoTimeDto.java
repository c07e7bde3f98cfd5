package com.selrolin.studyeasily.model;

/** Play position (seconds) of a chapter video. */
public class UploadVideoTimeDto {
    public String id;
    public int time;

    public UploadVideoTimeDto(String id, int time) {
        this.id = id;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public int getTime() {
        return time;
    }
}
