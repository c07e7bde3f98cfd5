package com.selrolin.studyeasily.model;

/** Reply with the saved play position of a video. */
public class VideoUpParDto {
    public int result;
    public String msg;
    public UploadVideoTimeDto data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public UploadVideoTimeDto getData() {
        return data;
    }
}
