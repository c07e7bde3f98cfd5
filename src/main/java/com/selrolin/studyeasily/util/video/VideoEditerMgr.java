/*
 * Queries the media store for each external video's path and duration, sorted by date added,
 * newest first. Each row whose path is non-null and still exists on disk becomes a VideoFileInfo.
 * A null cursor gives an empty list, and the finally block closes the cursor even if reading a row
 * throws.
 */
package com.selrolin.studyeasily.util.video;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.selrolin.studyeasily.model.VideoFileInfo;

import java.io.File;
import java.util.ArrayList;

public class VideoEditerMgr {

    /**
     * The device's videos from the media store, newest first, skipping entries whose file is gone.
     * Durations are in milliseconds.
     */
    public static ArrayList<VideoFileInfo> getAllVideos(Context context) {
        ArrayList<VideoFileInfo> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is DATA and 1 is DURATION.
                String path = cursor.getString(0);
                // Drops rows whose path is null or whose file no longer exists.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                VideoFileInfo info = new VideoFileInfo();
                info.setFilePath(path);
                info.setDuration(cursor.getLong(1));
                videos.add(info);
            }
        } finally {
            cursor.close();
        }
        return videos;
    }
}
