package com.selrolin.studyeasily.ui.im.db;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * Entry point to the chat account.
 */
public class DemoHelper {

    public static DemoHelper instance;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Logs the chat account out; unbindDeviceToken also stops push to this device. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
