/*
 * Login result: either the login data, or an int error code with a message.
 */
package com.selrolin.studyeasily.ui.impl;

import com.selrolin.studyeasily.model.LoginDto;

public interface LoginView {
    void onError(int i, String str);

    void showLogin(LoginDto t);
}
