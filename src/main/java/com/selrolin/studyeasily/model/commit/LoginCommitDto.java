/*
 * Carries the mobile number and password of a login request exactly as given to the constructor,
 * with no checks, trimming or hashing.
 */
package com.selrolin.studyeasily.model.commit;

public class LoginCommitDto {
    public String mobile;
    public String password;

    public LoginCommitDto(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }
}
