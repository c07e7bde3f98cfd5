/*
 * A centered confirm/cancel dialog with a title that reuses the dialog_aliat layout. onCreate
 * inflates it, binds tv_title through ButterKnife and sets the title passed to the constructor.
 * Confirm calls the listener's onConfirm and then closes the dialog, while cancel just closes it.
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

public class PracticalOperationDialog extends Dialog {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    public String title;
    /**
     * Used on confirm without a null check, so it must be set with setConfirmClickListener before
     * the dialog is shown.
     */
    public OnConfirmClick confirmClickListener;

    public PracticalOperationDialog(@NonNull Context context, int style, String title) {
        super(context, style);
        this.title = title;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                confirmClickListener.onConfirm();
                dismiss();
                break;
            case R.id.tv_cancel:
                // Unlike confirm, cancel does not notify the listener.
                dismiss();
                break;
        }
    }

    // 设置点击事件
    public void setConfirmClickListener(OnConfirmClick confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public interface OnConfirmClick{
        //点击确定按钮
        void onConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as AliatDialog, but only tv_title is bound as a field, so the confirm label
        // stays as the layout defines it.
        setContentView(R.layout.dialog_aliat);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 20; // 新位置X坐标
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        tv_title.setText(title);
    }
}
