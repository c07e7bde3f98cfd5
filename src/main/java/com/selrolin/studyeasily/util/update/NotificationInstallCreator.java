package com.selrolin.studyeasily.util.update;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.base.InstallNotifier;

/**
 * Once the new version is downloaded, hands it straight to the system installer (no dialog).
 */
public class NotificationInstallCreator extends InstallNotifier {
    @Override
    public Dialog create(Activity activity) {
        sendToInstall();
        return null;
    }
}
