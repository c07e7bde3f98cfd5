/*
 * Carries the fields of an identity-card request: a real name, a card number, front and back image
 * strings and a chapter id. The two constructors fill separate sets of fields, so an instance
 * built one way leaves the other fields at null or 0.
 */
package com.selrolin.studyeasily.model.auth;

/**
 * describe:
 * 身份认证POst
 */
public class AuthIDCardPost {

    /**
     * authRealName : string
     * authIdCard : string
     * authIdCardFront : string
     * authIdCardBack : string
     * courseChapterId : 0
     */

    public String authRealName;
    public String authIdCard;
    public String authIdCardFront;
    public String authIdCardBack;
    /**
     * Has no getter or setter. It is set only by the int constructor and otherwise stays 0, yet
     * toString always prints it.
     */
    public int courseChapterId;

    /**
     * Leaves courseChapterId at 0.
     */
    public AuthIDCardPost(String authRealName, String authIdCard, String authIdCardFront, String authIdCardBack) {
        this.authRealName = authRealName;
        this.authIdCard = authIdCard;
        this.authIdCardFront = authIdCardFront;
        this.authIdCardBack = authIdCardBack;
    }

    /**
     * Leaves all four string fields null, which toString prints as 'null' inside quotes.
     */
    public AuthIDCardPost(int courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public String getAuthIdCard() {
        return authIdCard;
    }

    public String getAuthIdCardBack() {
        return authIdCardBack;
    }

    public String getAuthIdCardFront() {
        return authIdCardFront;
    }

    public String getAuthRealName() {
        return authRealName;
    }

    public void setAuthIdCard(String authIdCard) {
        this.authIdCard = authIdCard;
    }

    public void setAuthIdCardBack(String authIdCardBack) {
        this.authIdCardBack = authIdCardBack;
    }

    public void setAuthIdCardFront(String authIdCardFront) {
        this.authIdCardFront = authIdCardFront;
    }

    public void setAuthRealName(String authRealName) {
        this.authRealName = authRealName;
    }

    @Override
    public String toString() {
        return "AuthIDCardPost{" +
                "authRealName='" + authRealName + '\'' +
                ", authIdCard='" + authIdCard + '\'' +
                ", authIdCardFront='" + authIdCardFront + '\'' +
                ", authIdCardBack='" + authIdCardBack + '\'' +
                ", courseChapterId=" + courseChapterId +
                '}';
    }
}
