/*
 * Reports a password change as done, or as an int error code with a message.
 */
package com.selrolin.studyeasily.ui.impl;

public interface ChangePasswordView {
    void onError(int i, String str);

    void onPasswordChanged();
}
