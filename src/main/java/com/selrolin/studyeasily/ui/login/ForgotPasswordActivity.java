/*
 * Final step of the password reset: the user types a new password, which is sent with the mobile
 * number and code passed in by the previous screen. A confirm click must pass the debounce check
 * and the check in isEmpty. Then submitPassword shows the loading view and asks the
 * ForgotPasswordAction presenter for the reset, and onPasswordReset or onError hides that view
 * again. The eye icon toggles between masked and plain text, and the presenter's event bus is
 * registered only while the screen is resumed.
 */
package com.selrolin.studyeasily.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.ForgotPasswordAction;
import com.selrolin.studyeasily.model.commit.ForgetCommitDto;
import com.selrolin.studyeasily.ui.impl.ForgotPasswordView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.MD5Utils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class ForgotPasswordActivity extends UserBaseActivity<ForgotPasswordAction> implements ForgotPasswordView {

    @BindView(R.id.set_password_ll)
    public LinearLayout setPasswordLL;
    @BindView(R.id.password_rl)
    public RelativeLayout passwordRL;
    @BindView(R.id.password_et)
    public EditText passwordET;
    @BindView(R.id.password_show_iv)
    public ImageView passwordShowIv;
    @BindView(R.id.top_view)
    public View topView;

    /**
     * Starts false, so the first tap on the eye icon shows the text; it is flipped after every
     * tap.
     */
    public boolean passwordVisible = false;
    /**
     * Filled only by isEmpty, so submitPassword must run after a successful isEmpty call.
     */
    public String newPassword;

    @BindView(R.id.back_iv)
    public ImageView ivBack;
    @BindView(R.id.iv_password)
    public ImageView ivPassword;
    @BindView(R.id.confirm)
    public TextView confirm;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;


    @Override
    public int intiLayout() {
        return R.layout.activity_forgot_password;
    }

    @OnClick({R.id.confirm, R.id.back_iv, R.id.password_show_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            // back
            case R.id.back_iv:
                finish();
                break;
            // confirm
            case R.id.confirm:
                // Both checks must pass in order: first the debounce check, then isEmpty, which
                // also stores the field text in newPassword for submitPassword to read.
                if (IsFastClick.isFastClick()) {
                    if (isEmpty()) {
                        submitPassword();
                    }
                }
                break;
            // show / hide password
            case R.id.password_show_iv:
                L.e("xyz_show", "" + passwordVisible);
                // Each toggle restricts typed input to ASCII letters and digits before changing
                // how the text is shown.
                passwordET.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                // With passwordVisible false, one tap applies the plain transformation, swaps the
                // icon and leaves passwordVisible true; the next tap restores the mask.
                if (!passwordVisible) {
                    passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordShowIv.setImageResource(R.drawable.icon_password_hide);
                } else {
                    passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordShowIv.setImageResource(R.drawable.icon_password_show);
                }
                passwordVisible = !passwordVisible;
                // The selected state mirrors visibility, so any styling tied to it follows the
                // toggle.
                passwordET.setSelected(passwordVisible);
                break;
        }
    }

    /**
     * Both are read from the Intent extras in init and stay null if the starting screen did not
     * put them.
     */
    public String mobile;
    public String code;

    @Override
    public void loadView()
    {
        super.loadView();
        passwordET.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Highlights the surrounding row while the field has focus, and moves the cursor
                // to the end of any text already typed.
                passwordRL.setSelected(hasFocus);
                if (!TextUtils.isEmpty(passwordET.getText().toString())){
                    passwordET.setSelection(passwordET.getText().length());
                }
            }
        });
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        emptyView.hide();
    }

    @Override
    public void init()
    {
        super.init();
        mContext = this;
        mActicity = this;
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        //状态栏处理
        mImmersionBar.setStatusBarView(mActicity, topView);
        loadView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        //初始化页面
        initPage();
    }

    /**
     * Despite the name, returns true when the field has text; on empty input it shows a toast and
     * returns false. A value of only spaces counts as text, since TextUtils.isEmpty checks length
     * alone.
     */
    public final boolean isEmpty()
    {
        if(TextUtils.isEmpty(passwordET.getText().toString())){
            showToast(ResUtil.getString(R.string.please_input_password));
            return false;
        }
        else{
            newPassword = passwordET.getText().toString();
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the presenter receives bus events only while this screen is in
        // front.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void onError(int errorCode, String message) {
        emptyView.hide();
        showToast(message);
    }

    @Override
    public ForgotPasswordAction createPresenter() {
        return new ForgotPasswordAction(this,this);
    }

    @Override
    public void onPasswordReset() {
        // Clears the click time kept by IsFastClick, so the next tap is not held back by the
        // debounce check.
        IsFastClick.lastClickTime = 0;
        L.e("abc-forget","修改密码成功");
        emptyView.hide();
        // Opens the success screen without finishing this one.
        jumpActivityNotFinish(this,ForgotPasswordSuccessful.class);
    }

    /**
     * Left empty because this screen never asks for a code.
     */
    @Override
    public void onCodeSent() {

    }

    public void submitPassword()
    {
        emptyView.show();
        // Sends the value MD5Utils.getMd5Value returns for the new password, not the typed text,
        // together with the mobile number and code.
        presenter.submitPasswordReset(new ForgetCommitDto(mobile,MD5Utils.getMd5Value(newPassword),code));
    }

    @Override
    public void finish()
    {
        super.finish();
        hideInput();
    }
}
