/*
 * Carries a purchase request: the constructor sets the course id, pay type code and platform code,
 * and payPassword is set separately. With no no-argument constructor, an instance always starts
 * with the three given ints and a null payPassword, which getPayPassword() reports as an empty
 * string until setPayPassword() is called.
 */
package com.selrolin.studyeasily.model;

public class BuyPost {


    /**
     * courseId : 1
     * payType : 1
     * payPassword : 111
     * platform : 1
     */

    public int courseId;

    public int payType;

    public String payPassword;

    public int platform;


    /**
     * @param courseId        课程id
     * @param payType         支付类型
     * @param platform        平台
     */
    public BuyPost(int courseId, int payType, int platform) {
        this.courseId = courseId;
        this.payType = payType;
        this.platform = platform;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getPayPassword() {
        return payPassword == null ? "" : payPassword;
    }

    public int getPayType() {
        return payType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
