/*
 * A centered dialog that asks for a code and passes the entered text to a listener. onCreate
 * inflates the layout, binds the four views and calls initView. initView shows the title, builds
 * the hint and the empty-input message from please_in_put with the title, and attaches the click
 * handlers itself. Confirming with an empty field shows a toast and keeps the dialog open;
 * otherwise the text goes to onCodeConfirmed and the dialog closes, while the delete icon closes
 * it without calling the listener.
 */
package com.selrolin.studyeasily.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.studyeasily.R;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.util.data.FormatUtils;

/**
 * 签到弹框
 */

public class StudentSginCodeDialog extends Dialog {

    @BindView(R.id.sginCode_et)
    public EditText sginCodeEt;
    @BindView(R.id.tv_confirm)
    public TextView confirmTv;
    @BindView(R.id.delete_iv)
    public ImageView deleteIv;
    @BindView(R.id.tv_title)
    public TextView titleTv;

    public String title;

    /**
     * Called without a null check once a non-empty code is confirmed, so it must be set first.
     */
    public OnConfirmClick confirmClickListener;

    public StudentSginCodeDialog(@NonNull Context context, int style, String title) {
        super(context, style);
        this.title = title;
    }

    // 设置点击事件
    public void setConfirmClickListener(OnConfirmClick confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public interface OnConfirmClick {
        //点击确定按钮
        void onCodeConfirmed(String code);
    }

    public final void initView() {
        titleTv.setText(title);
        sginCodeEt.setHint(FormatUtils.format(R.string.please_in_put, title));
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats only a zero-length string as empty, so a code made of
                // spaces passes this check and is delivered untrimmed.
                if (TextUtils.isEmpty(sginCodeEt.getText().toString())) {
                    // Example: with the title "Code", the toast shows please_in_put formatted with
                    // "Code", which matches the hint.
                    ToastUtils.show(FormatUtils.format(R.string.please_in_put, title));
                    return;
                }
                confirmClickListener.onCodeConfirmed(sginCodeEt.getText().toString());
                dismiss();
            }
        });

        // Closes without calling the listener, so the caller receives no result.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_student_sgin_code);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 20; // 新位置X坐标
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        initView();
    }


}
