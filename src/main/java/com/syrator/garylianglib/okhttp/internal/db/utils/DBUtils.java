package com.syrator.garylianglib.okhttp.internal.db.utils;

import android.content.ContentValues;
import android.database.Cursor;

import com.syrator.garylianglib.okhttp.internal.db.bean.FileItemBean;
import com.syrator.garylianglib.okhttp.internal.db.bean.FileTaskBean;

/**
 * To create the download objects by cursor
 */
public class DBUtils {

    /**
     * create a bind FileItemBean obj to store data
     *
     * @param data the cursor positioned at the row to read
     * @return FileItemBean the data store
     */
    public static FileItemBean createDownloadItem(Cursor data) {
        // The cursor must already sit on a row and include every column named below, since each
        // getColumnIndex result is used directly.
        return new FileItemBean.Builder()
                .setStartIndex(data.getInt(data.getColumnIndex("startIndex")))
                .setThreadName(data.getString(data.getColumnIndex("threadName")))
                .setProgressIndex(data.getInt(data.getColumnIndex("progressIndex")))
                .setCurrentBlock(data.getInt(data.getColumnIndex("currentBlockIndex")))
                .setFinish(data.getInt(data.getColumnIndex("blockFinish")))
                .setBlockSize(data.getInt(data.getColumnIndex("blockSize")))
                .setBindTaskId(data.getString(data.getColumnIndex("taskId"))).builder();
    }

    /**
     * create a bind FileTaskBean obj to store data
     *
     * @param data the cursor positioned at the row to read
     * @return FileTaskBean the data store
     */
    public static FileTaskBean createDownloadTask(Cursor data) {

        // The task length is stored as text, so it is parsed back here; a null or non-numeric
        // value makes Long.valueOf throw NumberFormatException.
        return new FileTaskBean.Builder()
                .setDownloadTaskLength(Long.valueOf(data.getString(data.getColumnIndex("taskLength"))))
                .setDownloadUrl(data.getString(data.getColumnIndex("url")))
                .setFilePath(data.getString(data.getColumnIndex("filePath")))
                .setResult(data.getString(data.getColumnIndex("fileResult")))
                .setMd5(data.getString(data.getColumnIndex("md5")))
                .setTotalBlockSize(data.getInt(data.getColumnIndex("totalBlockSize")))
                .setState(data.getInt(data.getColumnIndex("state"))).builder();
    }

    /**
     * Create ContentValues to insert or update database
     */
    public static ContentValues createContentValues(FileTaskBean taskBean) {
        // These column names must match the ones createDownloadTask reads back.
        ContentValues cv = new ContentValues();
        cv.put("url", taskBean.getUrl());
        cv.put("filePath", taskBean.getFilePath());
        cv.put("md5", taskBean.getMd5());
        // Stored as a string rather than a long, so it must stay in step with the Long.valueOf
        // parse in createDownloadTask.
        cv.put("taskLength", String.valueOf(taskBean.getFileLength()));
        cv.put("state", taskBean.getState());
        cv.put("totalBlockSize", taskBean.getTotalBlockSize());
        cv.put("fileResult", taskBean.getResult());
        return cv;
    }

    /**
     * Create ContentValues to insert or update database
     */
    public static ContentValues createContentValues(FileItemBean fileItemBean) {
        ContentValues cv = new ContentValues();
        cv.put("taskId", fileItemBean.getBindTaskId());
        cv.put("startIndex", fileItemBean.getStartIndex());
        cv.put("currentBlockIndex", fileItemBean.getCurrentBlock());
        cv.put("progressIndex", fileItemBean.getProgressIndex());
        cv.put("blockSize", fileItemBean.getBlockSize());
        cv.put("threadName", fileItemBean.getThreadName());
        // A boolean goes in here, but createDownloadItem reads this column back with getInt.
        cv.put("blockFinish", fileItemBean.isFinish());
        return cv;
    }
}
