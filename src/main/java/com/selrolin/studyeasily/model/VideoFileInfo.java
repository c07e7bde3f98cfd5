/*
 * Holds one mutable entry of a file list: a path, a long duration, a type code and a selected
 * flag. Every field except fileType has a setter, so fileType keeps its default of 0 unless the
 * public field is assigned directly.
 */
package com.selrolin.studyeasily.model;

/** A video file on the device, as listed by the video picker. */
public class VideoFileInfo {
    public String filePath;
    public long duration;
    public int fileType;
    public boolean selected;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getFileType() {
        return fileType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
