/*
 * Implements both the update-check and download callbacks and shows one short toast per outcome:
 * new version found, already up to date, check failed, cancelled, version ignored, download
 * started, finished or failed. onCheckStart and onDownloadProgress show nothing, so no toast fires
 * on every progress step.
 */
package com.selrolin.studyeasily.util.update;

import com.hjq.toast.ToastUtils;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * Tells the user by toasts how the update check and download go.
 */
public class ToastCallback implements CheckCallback, DownloadCallback {
    @Override
    public void onCheckStart() {
    }

    @Override
    public void hasUpdate(Update update) {
        // The version name comes from the Update object that the library passes in.
        ToastUtils.show("发现新版本 " + update.getVersionName());
    }

    @Override
    public void noUpdate() {
        ToastUtils.show("已是最新版本");
    }

    @Override
    public void onCheckError(Throwable t) {
        ToastUtils.show("检查更新失败");
    }

    @Override
    public void onUserCancel() {
        ToastUtils.show("已取消更新");
    }

    @Override
    public void onCheckIgnore(Update update) {
        ToastUtils.show("已忽略此版本");
    }

    @Override
    public void onDownloadStart() {
        ToastUtils.show("开始下载新版本");
    }

    @Override
    public void onDownloadComplete(File file) {
        ToastUtils.show("下载完成");
    }

    @Override
    public void onDownloadProgress(long current, long total) {
    }

    @Override
    public void onDownloadError(Throwable t) {
        ToastUtils.show("下载失败");
    }
}
