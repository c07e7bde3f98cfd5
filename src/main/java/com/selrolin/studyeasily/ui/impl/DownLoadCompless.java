/*
 * Download callback that gets either a failure message or the saved file's address on success.
 */
package com.selrolin.studyeasily.ui.impl;

public interface DownLoadCompless {

    public void onDownloadFailed(String ex);

    public void onSuccess(String fileAddress);

}
