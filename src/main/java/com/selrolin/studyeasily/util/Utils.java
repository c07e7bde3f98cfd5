/*
 * Holds app-wide helpers. Two background downloads stream a URL to external storage and report
 * progress and outcome through a DownLoadCompless callback, and both close their streams with
 * closeQuietly. downloadToExternalPath can be stopped through the shared isCancel flag, which it
 * resets when it starts. A phone-call launcher asks for the call permission first, and a launcher
 * opens the picture screen.
 */
package com.selrolin.studyeasily.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.selrolin.studyeasily.ui.impl.DownLoadCompless;
import com.selrolin.studyeasily.ui.mine.brainstorming.PicActivity;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.util.L;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Utils {

    /**
     * Computed once when the class loads, from the external storage root plus the app's package
     * files folder; downloadToExternalPath writes here.
     */
    public static String externalFilesPath = Environment.getExternalStorageDirectory() + "/Android/data/"
            + "com.selrolin.studyeasily" + "/files/";

    /**
     * Each call starts its own thread, so the callbacks run off the main thread.
     */
    public static void downloadFile(final String url,final String fileName,final DownLoadCompless downLoadCompless){
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                OutputStream os = null;
                try {
                    URL url1 = new URL(url);
                URLConnection con = url1.openConnection();
                is = con.getInputStream();
                // The content length is only used for the progress percentage.
                int contentLength = con.getContentLength() ;
                // 下载文件目录
                String targetFileDir = Environment.getExternalStorageDirectory() + "/selrolin/studyeasily/download/";
                File targetFile = new File(targetFileDir);
                if (!targetFile.exists()) {
                    targetFile.mkdirs();
                }
                String filename = targetFileDir + fileName;
                L.e("lgh","contentLength = " + filename);
                File savePath = new File(targetFileDir, fileName);
                // A file of the same name is deleted first, so the download starts from an empty
                // file.
                if (savePath.exists()) {
                    savePath.delete();
                }

                byte[] bs = new byte[1024];
                    int len;
                    os = new FileOutputStream(filename);
                    int count = 0 ;
                // 开始读取
                while ((len = is.read(bs)) != -1) {
                    os.write(bs, 0, len);
                    count += len ;
                    if (downLoadCompless != null) {
                        // After each chunk the callback gets the running percentage with one
                        // decimal, sent through onDownloadFailed; 512 of 2048 bytes gives "25.0".
                        downLoadCompless.onDownloadFailed( "下载进度" + String.format("%.1f", count * 1.0f / contentLength * 100) + "%" );
                    }
                }
                L.e("lgh","fileName = " + filename);
                L.e("lgh","download-finish");
                if (downLoadCompless != null) {
                    downLoadCompless.onSuccess("下载完成~~文件保存在feijin/studyeasily/download文件夹里");
                }
                // 完毕，关闭所有链接
                os.close();
                is.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, from connecting through writing, sends the failure text to
                    // the callback.
                    if (downLoadCompless != null) {
                        downLoadCompless.onDownloadFailed("下载失败");
                    }
                } finally {
                    closeQuietly(os);
                    closeQuietly(is);
                }
            }
        }).start();
    }



    /**
     * Shared by every call of downloadToExternalPath. It is volatile, so a value set from another
     * thread is seen by the running copy loop between chunks. A new call sets it back to false,
     * which also un-cancels any download already running.
     */
    public static volatile boolean isCancel = false ; //是否停止下载

    public static void  downloadToExternalPath(final String url, final String fileName, final DownLoadCompless downLoadCompless){
        isCancel = false ;
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                OutputStream os = null;
                try {
                    URL url1 = new URL(url);
                    URLConnection con = url1.openConnection();
                    is = con.getInputStream();
                    int contentLength = con.getContentLength() ;


                    File targetFile = new File(externalFilesPath);
                    if (!targetFile.exists()) {
                        targetFile.mkdirs();
                    }
                    String filename = externalFilesPath + fileName;
                    File savePath = new File(externalFilesPath, fileName);
                    if (savePath.exists()) {
                        savePath.delete();
                    }

                    byte[] bs = new byte[1024];
                    int len;
                    os = new FileOutputStream(filename);
                    int count = 0 ;
                    // 开始读取
                    while ((len = is.read(bs)) != -1) {

                        // Checked before each write, so a cancel stops the copy after at most the
                        // chunk already read.
                        if (isCancel) {
                            break;
                        }

                        os.write(bs, 0, len);
                        count += len ;
                        L.e("xx","下载进度" + String.format("%.1f", count * 1.0f / contentLength * 100) + "%" );
                        if (downLoadCompless != null) {
                            downLoadCompless.onDownloadFailed( "下载进度" + String.format("%.1f", count * 1.0f / contentLength * 100) + "%" );
                        }
                    }

                    // A cancelled download removes its partial file, so no truncated result stays
                    // in the folder.
                    if (isCancel) {
                        if (savePath.exists()) {
                            savePath.delete();
                        }
                    }

                    // The flag is read before it is set to true, so onSuccess is skipped only when
                    // a cancel came during the copy. Afterwards the flag stays true until the next
                    // call resets it.
                    boolean cancelled = isCancel;
                    isCancel = true ;
                    if (!cancelled && downLoadCompless != null) {
                        downLoadCompless.onSuccess("下载完成~~文件保存在/Android/data/com.selrolin.studyeasily/files/文件夹里");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (downLoadCompless != null) {
                        downLoadCompless.onDownloadFailed("下载失败");
                    }
                } finally {
                    closeQuietly(os);
                    closeQuietly(is);
                }
            }
        }).start();
    }


    /**
     * Null is ignored and close failures are swallowed, so finally blocks can close both streams
     * even if one was never opened.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    //直接拨打电话
    public static void callPhone(final Context context, String phoneNum) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // This branch casts the context to Activity, so it needs an Activity context; any
            // other context throws ClassCastException.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("权限关闭");
            } else {
                //申请拨打电话的权限
                ActivityCompat.requestPermissions(((Activity) context),
                        new String[]{Manifest.permission.CALL_PHONE},
                        100);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // NEW_TASK lets the call screen start even from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            context.startActivity(intent);
        }
    }


    public static void openPicActivity(Context context, String str) {
        Intent intent = new Intent(context, PicActivity.class);
        intent.putExtra("path",str);
        context.startActivity(intent);
    }
}
