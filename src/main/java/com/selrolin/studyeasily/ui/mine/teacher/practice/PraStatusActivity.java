/*
 * Confirmation screen shown after an exercise is sent. The boolean `isAnew` extra chooses one of
 * two strings, used as both the title and the message. The toolbar back arrow and the confirm
 * button both just close the screen. It has no presenter and makes no requests.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class PraStatusActivity extends UserBaseActivity {

    @BindView(R.id.successful_tv)
    public TextView successfulTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.sure_tv)
    public TextView sureTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.top_view)
    public View topView;

    public boolean isAnew;

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_send_status;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // A missing extra counts as false, which selects the `exam_yiwen_send` string.
        isAnew = getIntent().getBooleanExtra("isAnew",false);
        toolbar.setNavigationIcon(R.drawable.icon_left_back);
        // The same text fills both the toolbar title and the body message.
        String text = ResUtil.getString(isAnew? R.string.exam_yiwen_push:R.string.exam_yiwen_send);
        titleTv.setText(text);
        successfulTv.setText(text);
        mImmersionBar.setStatusBarView(this, topView);

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @OnClick(R.id.sure_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                finish();
                break;
        }
    }
}
