// Stand-in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib), not served by any registry: Told how the
// download goes (called on the main thread).
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadComplete(File file);

    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable t);
}
