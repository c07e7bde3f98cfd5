/*
 * Shows the password-reset success screen and routes its buttons. The back icon and the OK button
 * both call ActivityStack.exitIsNotHaveMain with LoginActivity and MainActivity, while the
 * next-step button passes MainActivity only. The screen has no presenter, because createPresenter
 * returns null.
 */
package com.selrolin.studyeasily.ui.login;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;

import java.lang.ref.WeakReference;

public class ForgotPasswordSuccessful extends UserBaseActivity
{

    @BindView(R.id.top_view)
    public View topView;

    @OnClick({R.id.back_iv, R.id.ok_bt, R.id.next_step_bt})
    public void OnClick(View view){
        switch (view.getId()){
            // back
            case R.id.back_iv:
            // The back case has no break and falls through, so back and OK make the same call.
            case R.id.ok_bt:
                ActivityStack.getInstance().exitIsNotHaveMain(LoginActivity.class, MainActivity.class);
                break;
            case R.id.next_step_bt:
                ActivityStack.getInstance().exitIsNotHaveMain(MainActivity.class);
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_forget_successful;
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
        mActicity = this;
        //状态栏处理
        mImmersionBar.setStatusBarView(mActicity, topView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with ActivityStack through a weak reference before initPage runs.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        //初始化页面

        initPage();
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }
}
