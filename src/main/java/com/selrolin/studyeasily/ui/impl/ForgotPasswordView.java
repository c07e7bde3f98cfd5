/*
 * Password reset flow callbacks: code sent, reset done, or an int error code with a message.
 */
package com.selrolin.studyeasily.ui.impl;

public interface ForgotPasswordView {
    void onCodeSent();

    void onError(int i, String str);

    void onPasswordReset();
}
