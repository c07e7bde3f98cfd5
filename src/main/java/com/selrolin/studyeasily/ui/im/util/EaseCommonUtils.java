package com.selrolin.studyeasily.ui.im.util;

import com.selrolin.studyeasily.ui.im.view.styles.EaseUser;

public class EaseCommonUtils {

    /**
     * Sets the letter the contact is listed under: the upper-cased first letter of the nickname
     * (or user name), "#" when that does not start with a Latin letter.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNickname();
        String letter = "#";
        if (name != null && name.length() > 0) {
            char c = Character.toUpperCase(name.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                letter = String.valueOf(c);
            }
        }
        user.setInitialLetter(letter);
    }
}
