/*
 * Holds one payment option as a type code, a title, a logo id and two flags, selected and
 * insufficient, each with mutable accessors; getTitle returns an empty string for a null title.
 */
package com.selrolin.studyeasily.model;

public class PaymentMethodDto {
    public int payType;//支付类型
    public String title;//支付类型标题
    public int logo;//支付类型logo
    /**
     * Nothing here keeps only one option selected at a time; code holding several instances must
     * clear the others.
     */
    public boolean selected;//是否选中
    public boolean insufficient;//余额不足

    /**
     * Leaves insufficient at its default of false; use the five-argument form or setInsufficient
     * when it must be true.
     */
    public PaymentMethodDto(int payType, String title, int logo, boolean selected) {
        this.payType = payType;
        this.title = title;
        this.logo = logo;
        this.selected = selected;
    }

    public PaymentMethodDto(int payType, String title, int logo, boolean selected, boolean insufficient) {
        this.payType = payType;
        this.title = title;
        this.logo = logo;
        this.selected = selected;
        this.insufficient = insufficient;
    }

    public int getLogo() {
        return logo;
    }

    public int getPayType() {
        return payType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isInsufficient() {
        return insufficient;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setInsufficient(boolean insufficient) {
        this.insufficient = insufficient;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
