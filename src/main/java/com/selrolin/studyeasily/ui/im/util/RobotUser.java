/*
 * Chat robot account built from a user name; it adds nothing to EaseUser.
 */
package com.selrolin.studyeasily.ui.im.util;

import com.selrolin.studyeasily.ui.im.view.styles.EaseUser;

/**
 * A chat robot account.
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username);
    }
}
