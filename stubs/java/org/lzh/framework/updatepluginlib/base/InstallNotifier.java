// Stand-in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib), not served by any registry: Offers the
// downloaded file for install: create() may return a dialog (shown by the library) whose buttons call
// sendToInstall / sendUserCancel / sendCheckIgnore.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

public abstract class InstallNotifier {
    protected UpdateBuilder builder;
    protected Update update;
    protected File file;
    private Context context;

    public final InstallNotifier bind(UpdateBuilder builder, Update update, File file, Context context) {
        this.builder = builder;
        this.update = update;
        this.file = file;
        this.context = context.getApplicationContext();
        return this;
    }

    public abstract Dialog create(Activity activity);

    /** Hands the APK to the system installer. */
    public final void sendToInstall() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e("UpdatePlugin", "install failed", e);
        }
    }

    public final void sendUserCancel() {
        if (builder.getCheckCallback() != null) builder.getCheckCallback().onUserCancel();
    }

    public final void sendCheckIgnore() {
        if (builder.getCheckCallback() != null) builder.getCheckCallback().onCheckIgnore(update);
    }
}
