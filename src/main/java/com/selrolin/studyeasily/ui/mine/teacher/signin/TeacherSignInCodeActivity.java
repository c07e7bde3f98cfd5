/*
 * Shows the code students must enter and the classes it covers, either for sign-in or for
 * sign-out. All data comes from the intent that SignMainActivity builds in showSigns: Position
 * chooses the sign-in or sign-out wording, and signCode and classes fill the two texts. The screen
 * has no presenter and makes no requests, and the back view and the toolbar both simply close it.
 */
package com.selrolin.studyeasily.ui.mine.teacher.signin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

/**
 * 老师上课/下课
 * 签到码
 */
public class TeacherSignInCodeActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.sign_in_code_tv)
    public TextView signInCodeTv;
    @BindView(R.id.sign_in_class_tv)
    public TextView signInClassTv;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Routed here through the binding's debounced listener.
     */
    @OnClick({R.id.back_view})
    public void OnClick(View view) {
        if (view.getId() == R.id.back_view) {
            finish();
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sign_code;
    }

    /**
     * Only a Position of exactly 0 chooses the sign-in formats. A Position of 1, or the default of
     * -1 when the extra is missing, gets the sign-out formats. For example, status 1 in
     * SignMainActivity sends Position 0 and the sign_in_code_ text.
     */
    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        Intent intent = getIntent();
        int position = intent.getIntExtra("Position", -1);
        String signInCode = FormatUtils
                .format((position == 0) ? (R.string.sign_in_code_) : (R.string.sign_out_code_), intent.getStringExtra("signCode"));
        String signInClass = FormatUtils
                .format((position == 0) ? (R.string.sign_in_class_) : (R.string.sign_out_class_), intent.getStringExtra("classes"));
        signInClassTv.setText(signInClass);
        signInCodeTv.setText(signInCode);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.text_code_sign));
        ImmersionBar.setStatusBarView(this, topView);
        // The toolbar's navigation click closes the screen just like the back view does.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    /**
     * The screen only shows intent data, so it needs no presenter.
     */
    @Override
    public BaseAction createPresenter() {
        return null;
    }
}
