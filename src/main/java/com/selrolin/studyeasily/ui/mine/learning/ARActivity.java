/*
 * Shows an AR download screen that takes a download url, a file name and a code image from the
 * launching intent. It downloads the file to external storage and then offers to open the result.
 * init shows a download dialog straight away; confirming starts Utils.downloadToExternalPath,
 * whose callbacks post message 22 or 23 to handler, and the handler updates the status text and
 * may show the open dialog. Leaving the screen through back or toolbar navigation goes through a
 * confirm dialog until the static Utils.isCancel flag is set. finish clears and nulls handler so
 * that download results arriving later are dropped.
 */
package com.selrolin.studyeasily.ui.mine.learning;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.ui.impl.DownLoadCompless;
import com.selrolin.studyeasily.util.Utils;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class ARActivity extends UserBaseActivity{

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    @BindView(R.id.downstatus_tv)
    public TextView downstatusTv;

    @BindView(R.id.user_open_tv)
    public TextView userOpenTv;
    @BindView(R.id.user_todown_tv)
    public TextView userTodownTv;

    /**
     * These fields are filled from intent extras in initTitlebar and are null when an extra is
     * absent; url is read only when the download is confirmed, not when its dialog is built.
     */
    public String url;
    public String name;
    public String codeImage;

    @Override
    public int intiLayout() {
        return R.layout.mine_ar;
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void init() {
        super.init();
        // These base-class context fields are pointed at this activity; the handler reads mContext
        // to load strings.
        mActicity =this;
        mContext =this;


        // The download dialog opens each time init runs. Touching outside the dialog closes it
        // without finishing, so userTodownTv is shown as a way to open it again.
        buildDownloadDialog();
        userTodownTv.setVisibility(View.VISIBLE);
        userOpenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOpenDialog(ARActivity.this);
            }
        });

        userTodownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownloadDialog(ARActivity.this);
            }
        });




    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.ar_warehouse));

        mImmersionBar.setStatusBarView(this, topView);

        //关闭
        toolbar.setNavigationOnClickListener(v -> {
            if (!Utils.isCancel){
                buildExitDialog();
            }else {
                finish();
            }
        });
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        codeImage = getIntent().getStringExtra("codeImage");
        L.e("xx","url.. "+" "+url+"  name..  "+name);
    }


    /**
     * Cancel only dismisses this dialog. Confirm sets the shared static flag and finishes, so
     * later back presses skip the dialog while the flag stays true.
     */
    public final void buildExitDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogAlphaTheme);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog, null);
        final TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        final TextView btn_confrim = view.findViewById(R.id.btn_confrim);
        TextView title = view.findViewById(R.id.title_dialog);
        title.setText(getString(R.string.exit_prompt));
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.isCancel = true;
                finish();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With CENTER gravity, y is an offset from the centre, so the dialog sits 20 pixels off
        // the vertical middle; the other two dialogs use the same setup.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public final void buildDownloadDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogAlphaTheme);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog, null);
        final TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        final TextView btn_confrim = view.findViewById(R.id.btn_confrim);
        TextView title = view.findViewById(R.id.title_dialog);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel here ends the whole activity, not just the dialog.
                finish();
                dialog.dismiss();
            }
        });
        btn_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 下载
                // The screen switches to a downloading state before the request starts, and the
                // download button is hidden so it cannot start a second download.
                downstatusTv.setVisibility(View.VISIBLE);
                downstatusTv.setText(getString(R.string.downloading));
                userTodownTv.setVisibility(View.GONE);
                // The intent's name is used as the target file name. The callbacks do not touch
                // views; they post to handler, which was created with the activity, so the results
                // are applied on that thread.
                Utils.downloadToExternalPath(url, getName(ARActivity.this), new DownLoadCompless() {
                    @Override
                    public void onSuccess(String path) {
                        // The field is read once into a local variable because finish can set it
                        // to null between the check and the use.
                        Handler currentHandler = handler;
                        if (currentHandler != null) {
                            currentHandler.sendMessage(currentHandler.obtainMessage(22, path));
                        }
                    }

                    @Override
                    public void onDownloadFailed(String path) {
                        Handler currentHandler = handler;
                        if (currentHandler != null) {
                            currentHandler.sendMessage(currentHandler.obtainMessage(23,path));
                        }
                    }
                });
                dialog.dismiss();
            }
        });
        title.setText(getString(R.string.download));

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public final void buildOpenDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogAlphaTheme);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog, null);
        final TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        final TextView btn_confrim = view.findViewById(R.id.btn_confrim);
        TextView title = view.findViewById(R.id.title_dialog);
        title.setText(getString(R.string.confrim_open));
        btn_cancel.setText(getString(R.string.btn_cancel));
        btn_confrim.setText(getString(R.string.look_code));

        btn_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The QR code dialog is shown only when a non-empty codeImage came with the
                // intent; otherwise confirm just closes this dialog.
                if (!TextUtils.isEmpty(getCodeImage(ARActivity.this)))
                    showQrCodeDialog(getCodeImage(ARActivity.this));
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }
    @Override
    public void onBackPressed() {
        if (!Utils.isCancel){
            buildExitDialog();
        }else {
            super.onBackPressed();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Removing every pending message and nulling the field makes the download callbacks' null
        // checks skip any result that arrives after the screen closes.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Success ignores the posted path, marks the status as downloaded, reveals the
                // open button and opens the open dialog.
                case 22://下载成功

                    downstatusTv.setText(mContext.getString(R.string.downed));
                    userOpenTv.setVisibility(View.VISIBLE);
                    showOpenDialog(ARActivity.this);
                    break;

                case 23://下载失败

                    // On failure, the string passed to onDownloadFailed is shown as the status
                    // text as it is.
                    String txtFrame = (String) msg.obj;
                    downstatusTv.setText(txtFrame);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * These static helpers forward to instance members so that the listeners and the handler can
     * reach them through an ARActivity reference.
     */
    public static void showDownloadDialog(ARActivity activity) {
        activity.buildDownloadDialog();
    }

    public static void showOpenDialog(ARActivity activity) {
        activity.buildOpenDialog();
    }

    public static String getName(ARActivity activity) {
        return activity.name;
    }

    public static String getCodeImage(ARActivity activity) {
        return activity.codeImage;
    }
}
