/*
 * Screen for changing the user's password. Clicking submit checks both fields, then sends the
 * token from MySp and the two passwords, each passed through MD5Utils.getMd5Value rather than as
 * typed, to ChangePasswordAction. The action answers through onPasswordChanged, which toasts and
 * closes the screen after half a second, or through onError, which toasts the message. The
 * presenter's event bus registration follows onResume and onPause.
 */
package com.selrolin.studyeasily.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.ChangePasswordAction;
import com.selrolin.studyeasily.ui.impl.ChangePasswordView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.IsFastClick;
import com.syrator.garylianglib.util.data.MD5Utils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class ChangePasswordActivity extends UserBaseActivity<ChangePasswordAction> implements ChangePasswordView {

    @BindView(R.id.old_edit_text)
    public EditText oldPasswordET;
    @BindView(R.id.old_rl)
    public RelativeLayout oldPasswordRL;
    @BindView(R.id.new_rl)
    public RelativeLayout newPasswordRL;
    @BindView(R.id.new_edit_text)
    public EditText newPasswordET;
    @BindView(R.id.top_view)
    public View topView;
    /**
     * Filled by isEmpty only once the matching field is non-empty; submitPassword reads them, so
     * it must run after that validation.
     */
    public String oldPassword;
    public String newPassword;

    @Override
    public int intiLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
        mActicity = this;
        // topView is given to ImmersionBar as the status bar view; loadView then attaches the
        // focus listeners.
        ImmersionBar.setStatusBarView(mActicity, topView);
        loadView();
    }

    @Override
    public void loadView() {
        super.loadView();
        // Mirrors each field's focus into its container's selected state, so the container's look
        // can follow which field is being edited.
        newPasswordET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                newPasswordRL.setSelected(hasFocus);
            }
        });
        oldPasswordET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                oldPasswordRL.setSelected(hasFocus);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
        // Resets the shared static IsFastClick.lastClickTime so the first submit check on this
        // screen starts from zero.
        IsFastClick.lastClickTime = 0L;
    }

    @OnClick({R.id.submit_button, R.id.back_iv})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // Validation and submission run only when IsFastClick.isFastClick() returns true
                // for this click.
                if (IsFastClick.isFastClick()) {
                    isEmpty();
                }
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Validates old then new password, stopping with a toast at the first empty one; e.g. old
     * filled and new empty stores oldPassword, shows the new-password toast, and never submits.
     */
    public final void isEmpty() {
        if (TextUtils.isEmpty(oldPasswordET.getText().toString())) {
            showToast(ResUtil.getString(R.string.please_input_old_password));
            return;
        } else {
            oldPassword = oldPasswordET.getText().toString();
        }
        if (TextUtils.isEmpty(newPasswordET.getText().toString())) {
            showToast(ResUtil.getString(R.string.please_input_new_password));
            return;
        } else {
            newPassword = newPasswordET.getText().toString();
        }
        submitPassword();
    }

    public void submitPassword() {
        // Nothing is sent when CheckNetwork.checkNetwork2 returns false.
        if (CheckNetwork.checkNetwork2(this)) {
            presenter.changePassword(MySp.getToken(mContext), MD5Utils.getMd5Value(oldPassword), MD5Utils.getMd5Value(newPassword));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Also hides the soft keyboard whenever the screen closes, including the delayed close
        // after success.
        hideInput();
    }

    @Override
    public void onError(int type, String msg) {
        showToast(msg);
        // Reset so the next submit after a failure passes the click check from zero.
        IsFastClick.lastClickTime = 0L;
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
    public ChangePasswordAction createPresenter() {
        return new ChangePasswordAction(this, this);
    }

    @Override
    public void onPasswordChanged() {
        showToast(ResUtil.getString(R.string.password_change));
        // Finishes the screen 500 ms after the success toast is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
