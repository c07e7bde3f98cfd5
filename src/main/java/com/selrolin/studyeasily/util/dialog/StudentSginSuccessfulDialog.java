/*
 * A centered notice dialog that shows a title and is closed by its confirm text or its delete
 * icon. onCreate inflates the layout, binds the views through ButterKnife and then sets the title
 * in initView. Both bound clicks simply dismiss, and touching outside also closes it.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;

/**
 * 签到成功
 */

public class StudentSginSuccessfulDialog extends Dialog {
    @BindView(R.id.confirm_tv)
    public TextView confirmTv;
    @BindView(R.id.delete_iv)
    public ImageView deleteIv;
    @BindView(R.id.title_tv)
    public TextView titleTv;

    public String title;

    public StudentSginSuccessfulDialog(@NonNull Context context, int style, String title) {
        super(context, style);
        this.title = title;
    }

    public final void initView() {
        titleTv.setText(title);
    }

    /**
     * Both ids fall through to the same case, so either view just closes the dialog and nothing is
     * reported back to the caller.
     */
    @OnClick({R.id.confirm_tv, R.id.delete_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.delete_iv:
            case R.id.confirm_tv:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_student_sgin_successful);
        // Must come after setContentView and before initView, which writes into titleTv.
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
