/*
 * Lists the entries of a personal menu, each pairing an image resource id with a display label,
 * and builds the ordered list for a given mode. getData picks and orders the constants. msgCount
 * is the only field the constructor does not set, so it starts at 0.
 */
package com.selrolin.studyeasily.model;

import com.selrolin.studyeasily.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的菜单
 */


public enum MineType {
    COURSE(R.mipmap.ic_mine_course_bg, "我的课程"),
    EXAM(R.mipmap.ic_mine_exam_bg, "我的考试"),
    ONLINEEXAM(R.mipmap.ic_mine_exam_bg, "在线考试"),
    ANALYSE(R.mipmap.ic_mine_analyse_bg, "学情分析"),
    MINECLASS(R.mipmap.ic_mine_class_bg, "我的班级"),
    PURCHASEDCOURSE(R.mipmap.ic_mine_bought_lcon, "已购课程"),
    BALANCE(R.mipmap.ic_mine_balance_bg, "我的余额"),
    MSG(R.mipmap.ic_mine_msg_bg, "消息中心"),
    SETTING(R.mipmap.ic_setting_logo_bg, "设置");
    public int mLogo;
    public String mEnName;
    /**
     * Enum constants are single shared instances, so setMsgCount on one, such as MSG, changes the
     * count seen by every holder of that constant for the life of the process.
     */
    public int msgCount;

    MineType(int logo, String enName) {
        this.mLogo = logo;
        this.mEnName = enName;
    }

    /**
     * With isOnline true this yields eight entries: COURSE, ONLINEEXAM, ANALYSE, MINECLASS,
     * PURCHASEDCOURSE, BALANCE, MSG, SETTING. With false it yields seven: EXAM replaces ONLINEEXAM
     * and MINECLASS is left out. Each call builds a new list.
     */
    public static List<MineType> getData(boolean isOnline) {
        List<MineType> list = new ArrayList<>();
        list.add(MineType.COURSE);
        if (isOnline) {
            list.add(MineType.ONLINEEXAM);
        } else {
            list.add(MineType.EXAM);
        }
        list.add(MineType.ANALYSE);
        if (isOnline) {
            list.add(MineType.MINECLASS);
        }
        list.add(MineType.PURCHASEDCOURSE);
        list.add(MineType.BALANCE);
        list.add(MSG);
        list.add(MineType.SETTING);
        return list;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public String getmEnName() {
        return mEnName == null ? "" : mEnName;
    }

    public int getmLogo() {
        return mLogo;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setmEnName(String mEnName) {
        this.mEnName = mEnName;
    }

    public void setmLogo(int mLogo) {
        this.mLogo = mLogo;
    }
}
