/*
 * Shows a user's real-name verification details, the name and ID number passed in through the
 * launching Intent, on a read-only page. start stores both values under the keys "username" and
 * "idnumber", and init reads them back with the same keys, so the two must stay in step. onCreate
 * registers the page in ActivityStack before initPage runs the base-class setup. The AuthView
 * callbacks are left empty, so this page does nothing with any presenter result.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.AuthAction;
import com.selrolin.studyeasily.model.auth.AccessToken;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.ui.impl.AuthView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

/**
 * 实名认证信息页，显示姓名和身份证号
 */
public class AuthActivity extends UserBaseActivity<AuthAction> implements AuthView {

    /**
     * 顶部
     */
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(com.selrolin.studyeasily.R.id.frameLayout)
    public FrameLayout frameLayout;

    @BindView(com.selrolin.studyeasily.R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(com.selrolin.studyeasily.R.id.tv_id_card)
    public TextView tvIdCard;

    /**
     * Copies of the Intent extras; null when a key is absent, in which case the matching TextView
     * gets null text.
     */
    public String username, idNumber;


    /**
     * 跳转至本窗口
     *
     * @param context 上下文
     */
    public static void start(Context context, String username, String idNumber) {
        Intent intent = new Intent(context, AuthActivity.class);
        // These key strings must match the ones read back in init.
        intent.putExtra("username", username);
        intent.putExtra("idnumber", idNumber);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        if (intent != null) {
            username = intent.getStringExtra("username");
            idNumber = intent.getStringExtra("idnumber");
            tvUserName.setText(username);
            tvIdCard.setText(idNumber);
        }
        // The base-class context fields are set only after the labels are filled, so the steps
        // above must not rely on them.
        mContext = this;
        mActicity = this;

    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        //顶部 标题栏设置
        frameLayout.setBackgroundResource(com.selrolin.studyeasily.R.drawable.shape_both_c_red);
        fTitleTv.setText(ResUtil.getString(com.selrolin.studyeasily.R.string.title_auth));
        mImmersionBar.setStatusBarView(this, topView);
        // The toolbar back arrow just finishes the page; no result is returned to the caller.
        toolbar.setNavigationOnClickListener((v) -> finish());
    }

    @Override
    public int intiLayout() {
        return com.selrolin.studyeasily.R.layout.activity_auth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held through a WeakReference so that the stack does not keep this activity alive after
        // it is destroyed.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public AuthAction createPresenter() {
        // The presenter gets this activity both as its Context and as the AuthView that receives
        // its callbacks.
        return new AuthAction(this, this);
    }

    @Override
    public void showAccessToken(AccessToken accessTokenDto) {

    }

    @Override
    public void onBaseResult(BaseResultEntity baseResultEntity) {

    }

    @Override
    public void onError(String msg, int type) {

    }

    @Override
    public void showAuthResult(AuthBaseResultDto authBaseResultDto) {

    }
}
