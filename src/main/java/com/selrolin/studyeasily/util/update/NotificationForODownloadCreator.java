package com.selrolin.studyeasily.util.update;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * The download notification on Android 8 and later, which needs its channel created first.
 */
@TargetApi(Build.VERSION_CODES.O)
public class NotificationForODownloadCreator extends NotificationDownloadCreator {
    @Override
    protected void prepareChannel(NotificationManager manager) {
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
    }
}
