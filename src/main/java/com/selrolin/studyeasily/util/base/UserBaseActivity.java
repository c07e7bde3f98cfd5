package com.selrolin.studyeasily.util.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.Utils;
import com.syrator.garylianglib.util.base.BaseActivity;
import com.syrator.garylianglib.util.config.GlideUtil;

import java.io.File;

/**
 * Base of the app's screens: the presenter from createPresenter(), made once the views are bound,
 * and the page set-up run by initPage(): initTitlebar (reads the intent extras), init, initView,
 * loadView.
 */
public abstract class UserBaseActivity<P extends BaseAction> extends BaseActivity {
    public P presenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void initPage() {
        initTitlebar();
        init();
        initView();
        loadView();
    }

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    /** Whether the AR resource fileName has been downloaded already. */
    public boolean isFileExists(String fileName) {
        return !TextUtils.isEmpty(fileName) && new File(Utils.externalFilesPath, fileName).exists();
    }

    /** The AR resource is on the device: offers its code picture (codeImage) to scan. */
    public void showConfirmDialog(String fileName, String codeImage) {
        Dialog dialog = new Dialog(this, R.style.DialogAlphaTheme);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog, null);
        ((TextView) view.findViewById(R.id.title_dialog)).setText(getString(R.string.confrim_open));
        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView confirm = view.findViewById(R.id.btn_confrim);
        cancel.setText(getString(R.string.btn_cancel));
        confirm.setText(getString(R.string.look_code));
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (!TextUtils.isEmpty(codeImage)) {
                showQrCodeDialog(codeImage);
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /** Shows the picture at codeImage; a tap closes it. */
    public void showQrCodeDialog(String codeImage) {
        Dialog dialog = new Dialog(this, R.style.DialogAlphaTheme);
        dialog.setCanceledOnTouchOutside(true);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> dialog.dismiss());
        GlideUtil.setImage2(this, codeImage, image, R.drawable.noimg);
        dialog.setContentView(image);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
