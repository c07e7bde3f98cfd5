package com.selrolin.studyeasily.model.auth;

/** Result of a Baidu face/person verify: match score 0-100. */
public class ScoreDto {
    public double score;

    public double getScore() {
        return score;
    }
}
