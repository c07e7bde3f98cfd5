// Stand-in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib), not served by any registry: The settings
// of one update run.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;

public class UpdateBuilder {
    private DownloadCallback downloadCallback;
    private CheckCallback checkCallback;
    private DownloadNotifier downloadNotifier;
    private InstallNotifier installNotifier;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder setDownloadCallback(DownloadCallback callback) {
        this.downloadCallback = callback;
        return this;
    }

    public UpdateBuilder setCheckCallback(CheckCallback callback) {
        this.checkCallback = callback;
        return this;
    }

    public UpdateBuilder setDownloadNotifier(DownloadNotifier notifier) {
        this.downloadNotifier = notifier;
        return this;
    }

    public UpdateBuilder setInstallNotifier(InstallNotifier notifier) {
        this.installNotifier = notifier;
        return this;
    }

    public DownloadCallback getDownloadCallback() { return downloadCallback; }

    public CheckCallback getCheckCallback() { return checkCallback; }

    public DownloadNotifier getDownloadNotifier() { return downloadNotifier; }

    public InstallNotifier getInstallNotifier() { return installNotifier; }
}
