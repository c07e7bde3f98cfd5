/*
 * Reports an info change as done, or as an int error code with a message.
 */
package com.selrolin.studyeasily.ui.impl;

public interface ModifyInfoView {
    void onError(int i, String str);

    void onInfoModified();
}
