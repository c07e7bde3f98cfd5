/*
 * Pairs a name with an isClick flag that marks whether the item is selected. getName() maps null
 * to an empty string, but toString() reads the field directly, so a null name prints there as
 * null.
 */
package com.selrolin.studyeasily.model;

public class BrainstormingTeamDto {

    public String name;

    /**
     * 是否选中
     */
    public boolean isClick;

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "BrainstormingTeamDto{" +
                "name='" + name + '\'' +
                ", isClick=" + isClick +
                '}';
    }
}
