/*
 * First step of the password reset: the user enters a phone number, requests a verification code,
 * then enters the code and moves on. Tapping the get-code text validates the phone number, shows
 * the loading view and asks the ForgotPasswordAction presenter to send a code. onCodeSent then
 * starts a 60-second countdown that keeps the button disabled and shows the remaining seconds.
 * Tapping next validates both inputs and starts ForgotPasswordActivity with the mobile number and
 * code as extras, while onError hides the loader and stops any running countdown.
 */
package com.selrolin.studyeasily.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.actions.ForgotPasswordAction;
import com.selrolin.studyeasily.ui.impl.ForgotPasswordView;
import com.selrolin.studyeasily.util.EditCheckUtil;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.FormatUtils;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class ForgotPasswordCodeActivity extends UserBaseActivity<ForgotPasswordAction> implements ForgotPasswordView {


    @BindView(R.id.get_code_ll)
    public LinearLayout getCodeLL;
    @BindView(R.id.phone_number_rl)
    public RelativeLayout phoneNumberRL;
    @BindView(R.id.phone_number_et)
    public EditText phoneNumberET;
    @BindView(R.id.code_rl)
    public RelativeLayout codeRL;
    @BindView(R.id.code_et)
    public EditText codeET;
    @BindView(R.id.get_code_tv)
    public TextView getCodeTv;
    @BindView(R.id.top_view)
    public View topView;
    /**
     * Null until the first code is sent; each new send replaces the earlier timer, and finish and
     * onError cancel it.
     */
    public MyCountDownTimer timer;

    @BindView(R.id.back_iv)
    public ImageView ivBack;
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    @BindView(R.id.iv_code)
    public ImageView ivCode;
    @BindView(R.id.next)
    public TextView next;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;


    @Override
    public int intiLayout() {
        return R.layout.activity_forgot_password_code;
    }

    @OnClick({R.id.get_code_tv, R.id.next, R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            // back
            case R.id.back_iv:
                finish();
                break;
            // get code
            case R.id.get_code_tv:
                // Proceeds only when the debounce check passes and the phone number is valid;
                // validateInput(1) also stores the number in mobile.
                if (IsFastClick.isFastClick()) {
                    if (validateInput(1))
                        getCode();
                }
                break;
            // next
            case R.id.next:
                if (IsFastClick.isFastClick()) {
                    // validateInput(2) fills both mobile and code from the current fields, so the
                    // extras put below match what the user typed.
                    if (validateInput(2)) {
                        Intent intent = new Intent(mContext, ForgotPasswordActivity.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("code", code);
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    /**
     * Set only by validateInput; these are the values handed to the next screen.
     */
    public String mobile;
    public String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        //初始化页面
        initPage();
    }

    // type 1: phone number only, type 2: phone number and verification code
    public final boolean validateInput(int type) {
        // An empty field and an invalid number each show their own toast and return false before
        // anything is stored; EditCheckUtil.isMobileNumber decides validity.
        if (TextUtils.isEmpty(phoneNumberET.getText().toString())) {
            showToast(ResUtil.getString(R.string.please_input_phone));
            return false;
        } else if (!EditCheckUtil.isMobileNumber(phoneNumberET.getText().toString())) {
            showToast(ResUtil.getString(R.string.phone_invalid));
            return false;
        } else {
            mobile = phoneNumberET.getText().toString();
        }

        // Any type other than 2 skips the code check, so type 1 returns true once the phone number
        // passes.
        if (type == 2) {
            String code = codeET.getText().toString();
            // Codes shorter than four characters are rejected: "123" fails, while "1234" or
            // "123456" pass; there is no upper limit and no character check.
            if (TextUtils.isEmpty(code) || code.length() < 4) {
                showToast(ResUtil.getString(R.string.code_error));
                return false;
            } else {
                // The local variable shadows the field, so the this qualifier is needed to store
                // the code.
                this.code = code;
            }
        }
        return true;
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        emptyView.hide();
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
        mActicity = this;
        //状态栏处理
        mImmersionBar.setStatusBarView(mActicity, topView);
        loadView();
    }
    @Override
    public void loadView()
    {
        super.loadView();
        phoneNumberET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneNumberRL.setSelected(hasFocus);
            }
        });
        codeET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                codeRL.setSelected(hasFocus);

            }
        });

        phoneNumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the get-code button as soon as the phone field has any text and disables
                // it when the field is emptied; the number itself is validated only on click.
                if (!TextUtils.isEmpty(s.toString())){
                    setGetCodeEnabled(ForgotPasswordCodeActivity.this, true);
                }else{
                    setGetCodeEnabled(ForgotPasswordCodeActivity.this, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Static helper that forwards to updateGetCodeButton on the given activity; both the text
     * watcher and the countdown call it.
     */
    public static void setGetCodeEnabled(ForgotPasswordCodeActivity loginByQRActivity, boolean enabled) {
        loginByQRActivity.updateGetCodeButton(enabled);
    }

    public final void updateGetCodeButton(boolean enabled) {
        // Selected and enabled are set together, so the button's look and its clickability stay in
        // step.
        getCodeTv.setSelected(enabled);
        getCodeTv.setEnabled(enabled);
    }

    @Override
    public void finish() {
        super.finish();
        // Stops the countdown so it does not keep updating the label after the screen finishes.
        if (timer != null) {
            timer.cancel();
        }
        hideInput();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void onError(int errorCode, String message) {
        showToast(message);
        emptyView.hide();
        // A failed request also stops any countdown in progress.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public ForgotPasswordAction createPresenter() {
        return new ForgotPasswordAction(this, this);
    }

    /**
     * Left empty because this screen never submits a reset.
     */
    @Override
    public void onPasswordReset() {

    }

    public void getCode() {
        emptyView.show();
        presenter.sendResetCode(mobile);
    }

    @Override
    public void onCodeSent() {
        emptyView.hide();
        if (timer != null) {
            timer.cancel();
        }
        // 60000 ms in total with a 1000 ms interval gives about one onTick per second for 60
        // seconds, then onFinish.
        timer = new MyCountDownTimer(60000, 1000);
        timer.start();
    }

    /**
     * An inner class, so its callbacks can reach getCodeTv and the timer field of the enclosing
     * activity.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (timer != null) {
                timer.cancel();
            }
            // Once the countdown ends, the label switches to its get-again text and the button is
            // enabled again.
            getCodeTv.setText(ResUtil.getString(R.string.get_code_again));
            setGetCodeEnabled(ForgotPasswordCodeActivity.this, true);
        }

        @Override
        public void onTick(long restTime) {
            // restTime is in milliseconds and integer division drops the remainder, so 59000 shows
            // "59" and 58999 shows "58"; each tick also disables the button again.
            getCodeTv.setText(FormatUtils.format(ResUtil.getString(R.string.code_countdown), restTime / 1000 + ""));
            setGetCodeEnabled(ForgotPasswordCodeActivity.this, false);
        }
    }
}
