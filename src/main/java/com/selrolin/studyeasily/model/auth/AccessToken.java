package com.selrolin.studyeasily.model.auth;

/** Baidu AI oauth token reply. */
public class AccessToken {
    public String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
