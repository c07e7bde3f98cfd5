/*
 * Pairs a name with an isClick flag. The two-argument constructor sets both, and the no-argument
 * one leaves name null and isClick false.
 */
package com.selrolin.studyeasily.model;

public class AnalsisTypeDto {

    public AnalsisTypeDto() {
    }

    public AnalsisTypeDto(String name, boolean isClick) {
        this.name = name;
        this.isClick = isClick;
    }

    /**
     * name : 全部
     * isClick : false
     */

    public String name;
    public boolean isClick;

    public String getName() {
        return name;
    }

    public boolean isIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setName(String name) {
        this.name = name;
    }
}
