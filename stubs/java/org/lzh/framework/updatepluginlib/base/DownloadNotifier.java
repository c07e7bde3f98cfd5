// Stand-in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib), not served by any registry: Shows the
// download to the user: create() returns the callback that gets the download's events.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class DownloadNotifier {
    protected UpdateBuilder builder;
    protected Update update;

    public final DownloadNotifier bind(UpdateBuilder builder, Update update) {
        this.builder = builder;
        this.update = update;
        return this;
    }

    public abstract DownloadCallback create(Update update, Activity activity);
}
