/*
 * Carries a reflection submission: a chapter id, text for question, solution and effect, image
 * lists for the question and the effect, a video list, and start and end times held as longs.
 * Every field is public and also reachable through plain getters and setters.
 */
package com.selrolin.studyeasily.model.commit;

import java.util.List;

/**
 * describe:
 * 反思提交信息bean
 */
public class RefrectCommit {

    public int courseChapterId;
    public String effect;
    /**
     * The three lists hold plain strings and stay null until set. Their setters keep the caller's
     * list reference.
     */
    public List<String> effectImgs;
    /**
     * No unit and no ordering between startTime and endTime are enforced here; both stay 0 when
     * unset.
     */
    public long endTime;
    public String question;
    public List<String> questionImgs;
    public String solution;
    public long startTime;
    public List<String> videos;

    public int getCourseChapterId() {
        return courseChapterId;
    }

    public String getEffect() {
        return effect;
    }

    public List<String> getEffectImgs() {
        return effectImgs;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getQuestionImgs() {
        return questionImgs;
    }

    public String getSolution() {
        return solution;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setCourseChapterId(int courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setEffectImgs(List<String> effectImgs) {
        this.effectImgs = effectImgs;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionImgs(List<String> questionImgs) {
        this.questionImgs = questionImgs;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }
}
