/*
 * Shows the result of a sign-in or sign-out on its own page. init reads an int "status" and a
 * string "nowtime" from the launching Intent. Status 1 selects the sign-in time text and the
 * sign-in title. Any other value, including the -1 default when the extra is missing, selects the
 * other pair of strings. onCreate puts the activity on the shared ActivityStack before initPage
 * runs, and both the confirm button and the toolbar back arrow simply finish the page.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

/**
 * 签到结果
 */
public class StuSignInCodeActivity extends UserBaseActivity {

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    @BindView(R.id.tv_sign_in_class)
    public TextView tvSignInClass;


    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent, so a missing status takes the non-sign-in
        // branch below.
        int type = intent.getIntExtra("status", -1);
        String nowtime = intent.getStringExtra("nowtime");

        // The body text and the title below both test type == 1, so they always describe the same
        // event; nowtime fills the format placeholder either way.
        String string = FormatUtils.format(
                type == 1
                        ? R.string.sign_in_time_is
                        : R.string.value_sign_in_11, nowtime);
        tvSignInClass.setText(string);
        fTitleTv.setText(ResUtil.getString(type == 1 ? R.string.value_sign_in_code_2 : R.string.value_sign_in_code_3));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_stu_sign_in_code;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // 沉浸式标题栏
        ImmersionBar.setStatusBarView(this, topView);
        // 返回键 监听
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick({R.id.tv_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                finish();
                break;
        }
    }

    @Override
    public BaseAction createPresenter() {

        // Returns null because no code in this class calls a presenter.
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A WeakReference is used, so the stack entry alone does not keep a finished activity
        // reachable.
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }
}
