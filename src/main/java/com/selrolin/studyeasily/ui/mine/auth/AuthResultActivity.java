/*
 * Shows the outcome of identity verification. The name, ID number and form type arrive through
 * launch's intent extras and are read back in init. Pressing submit opens AuthActivity with the
 * name and number only when formType equals 1, then always finishes. The presenter callbacks from
 * AuthView have empty bodies here.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.AuthAction;
import com.selrolin.studyeasily.model.auth.AccessToken;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.ui.impl.AuthView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

/**
 * 认证结果
 */
public class AuthResultActivity extends UserBaseActivity<AuthAction> implements AuthView {
    /**
     * Read from the "username" and "idnumber" extras that launch writes.
     */
    public String username;
    public String idNumber;

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public int formType;
    /**
     * Read from the same extra as formType.
     */
    public int resultFormType;

    @OnClick({R.id.submit})
    public void OnOlick(View view){
        // Only the value 1 opens AuthActivity. Any other value, including the default 0, just
        // closes the screen.
        if(formType == 1){
            AuthActivity.start(mContext,username,idNumber);
        }
        finish();
    }

    public static void launch(Context context, String username, String idNumber,int formType) {
        Intent intent = new Intent(context, AuthResultActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("idnumber", idNumber);
        // Uses AuthIdentifyActivity's key so that both screens agree on the form-type extra.
        intent.putExtra(AuthIdentifyActivity.EXTRA_FORM_TYPE,formType);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        mContext = AuthResultActivity.this;
        mActicity = AuthResultActivity.this;
        Intent intent = getIntent();
        // A null intent leaves the strings null and both form types 0.
        if(intent!=null){
            username = intent.getStringExtra("username");
            idNumber = intent.getStringExtra("idnumber");
            formType = getIntent().getIntExtra(AuthIdentifyActivity.EXTRA_FORM_TYPE,0);
            resultFormType = getIntent().getIntExtra(AuthIdentifyActivity.EXTRA_FORM_TYPE,0);
        }
    }

    @Override
    public int intiLayout() {
        //绑定布局
        return R.layout.activity_auth_result;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.auth_identify));
        ImmersionBar.setStatusBarView(this,topView);
        //设置toolbar
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to ActivityStack as a weak reference, the same way as the identify screen.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public AuthAction createPresenter() {
        return new AuthAction(this,this);
    }

    @Override
    public void showAccessToken(AccessToken mAccessToken) {

    }

    @Override
    public void showAuthResult(AuthBaseResultDto baseResultDto) {

    }

    @Override
    public void onBaseResult(BaseResultEntity result) {

    }

    @Override
    public void onError(String errorType, int code) {

    }


}
