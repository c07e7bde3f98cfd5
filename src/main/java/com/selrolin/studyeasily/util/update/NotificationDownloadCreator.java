/*
 * Turns the update library's download callbacks into one notification under a fixed id. It is
 * posted with an indeterminate bar on start and updated with a percentage on each progress call.
 * It is removed on completion, and on failure it is left dismissable with an error icon.
 * prepareChannel runs before the builder is made, so a subclass can first create the channel the
 * builder posts to.
 */
package com.selrolin.studyeasily.util.update;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * Shows the update download's progress in a notification.
 */
public class NotificationDownloadCreator extends DownloadNotifier {
    /**
     * Package-visible so a subclass can create its channel under the same id the builder posts to.
     */
    static final String CHANNEL_ID = "update_download";
    private static final int NOTIFY_ID = 1001;

    /** Hook for systems that need a notification channel first. */
    protected void prepareChannel(NotificationManager manager) {
    }

    @Override
    public DownloadCallback create(Update update, Activity activity) {
        final NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        prepareChannel(manager);
        // All four callbacks share this builder, so a setting made in one, such as the error icon,
        // stays on any later notify.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本 " + update.getVersionName())
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        return new DownloadCallback() {
            @Override
            public void onDownloadStart() {
                manager.notify(NOTIFY_ID, builder.setProgress(100, 0, true).build());
            }

            @Override
            public void onDownloadComplete(File file) {
                manager.cancel(NOTIFY_ID);
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                // For example, 512 of 2048 bytes gives 25. An unknown total (zero or less) shows 0
                // with an indeterminate bar instead of dividing by zero.
                int percent = total > 0 ? (int) (current * 100 / total) : 0;
                manager.notify(NOTIFY_ID, builder.setProgress(100, percent, total <= 0)
                        .setContentText(percent + "%").build());
            }

            @Override
            public void onDownloadError(Throwable t) {
                // setOngoing(false) lets the user swipe the failed notice away, and a max of 0
                // removes the bar.
                manager.notify(NOTIFY_ID, builder.setOngoing(false).setProgress(0, 0, false)
                        .setSmallIcon(android.R.drawable.stat_notify_error).setContentText("下载失败").build());
            }
        };
    }
}
