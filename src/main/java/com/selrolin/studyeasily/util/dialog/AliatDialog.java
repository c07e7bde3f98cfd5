/*
 * A centered confirm/cancel dialog showing a title and, optionally, a custom label on the confirm
 * button. onCreate inflates dialog_aliat, binds the views through ButterKnife and fills in the
 * text. A tap on either button reaches OnClick, which notifies the optional OnConfirmClick
 * listener and then closes the dialog. The title and confirm text are read only in onCreate, so
 * they must be set before the dialog is first shown.
 */
package com.selrolin.studyeasily.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.util.photo.StringUtill;

public class AliatDialog extends Dialog {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_confirm)
    public TextView tv_confirm;

    public String title;
    /**
     * Optional; when StringUtill.isNotEmpty does not accept it, the confirm label defined in the
     * layout is kept.
     */
    public String confirmText;
    public OnConfirmClick confirmClickListener;

    public AliatDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    public AliatDialog(@NonNull Context context, String title,String confirmText) {
        super(context);
        this.confirmText=confirmText;
        this.title = title;
    }
    /**
     * Both buttons call the listener first and dismiss afterwards, so the listener runs while the
     * dialog is still showing; with no listener set, a tap just closes the dialog.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (confirmClickListener != null) {
                    confirmClickListener.onCancel();
                }
                dismiss();
                break;
        }
    }

    // 设置点击事件
    public void setConfirmClickListener(OnConfirmClick confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public interface OnConfirmClick {
        //点击确定按钮
        void onConfirm();

        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_aliat);
        // Must follow setContentView, because binding looks up tv_title and tv_confirm in the
        // inflated layout; the setText calls below depend on it.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 20; // 新位置X坐标
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        tv_title.setText(title);
        if (StringUtill.isNotEmpty(confirmText)){
            tv_confirm.setText(confirmText);
        }
    }
}
