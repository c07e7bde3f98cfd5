/*
 * Shows an app-upgrade prompt built from a version description, download URL, version name,
 * version code and forced-update flag passed to the constructor. onCreate inflates the layout,
 * binds the views, then initViews fills the rich-text description and uses the flag to choose
 * which buttons appear. Either update button passes the stored fields to the update plugin through
 * startUpdate and closes the dialog, while the cancel button only closes it. The back key and taps
 * outside the dialog are blocked.
 */
package com.selrolin.studyeasily.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.util.update.NotificationDownloadCreator;
import com.selrolin.studyeasily.util.update.NotificationForODownloadCreator;
import com.selrolin.studyeasily.util.update.NotificationInstallCreator;
import com.selrolin.studyeasily.util.update.ToastCallback;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.syrator.garylianglib.util.data.ResUtil;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.flow.Launcher;
import org.lzh.framework.updatepluginlib.model.Update;

public class UpgradeDialog extends Dialog {
    @BindView(R.id.force_updating_tv)
    public TextView forcedUpdatingTv;
    @BindView(R.id.upgrade_ll)
    public LinearLayout upgradeLl;
    @BindView(R.id.xRichText)
    public XRichText xRichText;

    public Context context;
    //更新信息
    public String description;
    //下载地址
    public String downloadUrl;
    //版本名字
    public String versionName;
    //版本号
    public int versionCode;
    //是否强制更新
    public int isCompelUpdate;

    /**
     * startUpdate casts this to both the plugin's DownloadCallback and CheckCallback, so whatever
     * is assigned here has to implement both interfaces or the cast throws ClassCastException.
     */
    public ToastCallback callback;


    /**
     * Consumes the back key on its first event (repeat count 0), so pressing back neither cancels
     * nor dismisses the dialog; other keys return false and get default handling.
     */
    public DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    /**
     * themeResId goes straight to Dialog; isCompelUpdate is read later in initViews, where 1 shows
     * the forced-update button and 2 shows the optional upgrade row.
     */
    public UpgradeDialog(@NonNull Context context, int themeResId, String description, String downloadUrl, int versionCode, String versionName, int isCompelUpdate) {
        super(context, themeResId);
        this.context = context;
        this.description = description;
        this.downloadUrl = downloadUrl;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.isCompelUpdate = isCompelUpdate;
    }

    @OnClick({R.id.force_updating_tv, R.id.update_tv, R.id.cancel_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.force_updating_tv:
            case R.id.update_tv:
                // The download is handed to the plugin's Launcher before the dialog closes, and
                // its progress is reported through the notifiers set in startUpdate.
                startUpdate();
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;

        }
    }

    /**
     * 开始更新
     */
    public void startUpdate() {
        UpdateBuilder builder = UpdateBuilder.create();
        builder.setDownloadCallback((DownloadCallback) callback);
        builder.setCheckCallback((CheckCallback) callback);
        // API level 26 (Android O) and above get a separate download notifier creator; older
        // versions use the other one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setDownloadNotifier(new NotificationForODownloadCreator());
        } else {
            builder.setDownloadNotifier(new NotificationDownloadCreator());
        }
        builder.setInstallNotifier(new NotificationInstallCreator());
        // The Update is filled directly from the constructor values. Content is empty, forced and
        // ignore are off and no MD5 is given, and launchDownload starts the download with the
        // builder's callbacks and notifiers.
        Update update = new Update();

        update.setUpdateUrl(downloadUrl);
        update.setVersionCode(versionCode);
        update.setVersionName(versionName);
        update.setUpdateContent("");
        update.setForced(false);
        update.setIgnore(false);
        update.setMd5(null);
        Launcher.getInstance().launchDownload(update, builder);
    }

    public final void showDescription(String richText) {
        // Any exception from XRichText is logged under tag lgh instead of propagating, so the
        // dialog still opens without the description.
        try {
            xRichText.text(richText);
        } catch (Exception e) {
            L.e("lgh", e.toString());
        }
    }

    public final void initViews() {
        String desString = "";
        // An empty description falls back to the Is_a_new_version string resource.
        if (description.isEmpty()) {
            desString = ResUtil.getString(R.string.Is_a_new_version);
        } else {
            desString = description;
        }
        showDescription(desString);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(keyListener);
        // Example: isCompelUpdate 2 shows upgrade_ll and hides force_updating_tv, 1 does the
        // reverse, and any other value, such as 0, hides both.
        upgradeLl.setVisibility(isCompelUpdate == 2 ? View.VISIBLE : View.GONE);
        forcedUpdatingTv.setVisibility(isCompelUpdate == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        // initViews must come after bind because it uses the bound fields.
        setContentView(R.layout.dialog_upgrade);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        initViews();
    }
}
