/*
 * Settings screen that shows the real-name auth status, the customer-service phone number and the
 * installed version, and sends taps on its rows to other screens or actions. User info comes from
 * the "userInfo" intent extra, while the service number and the version check arrive
 * asynchronously from the presenter in showKfNum and showVersionUpdate. Logging out first asks the
 * presenter, then in showFeedback clears local data, logs out of the IM account through DemoHelper
 * and opens LoginActivity. Presenter errors land in onError, which hides the loading view.
 */
package com.selrolin.studyeasily.ui.mine.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.SettingAction;
import com.selrolin.studyeasily.model.KfNumDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.VersionsUpdateDto;
import com.selrolin.studyeasily.ui.im.db.DemoHelper;
import com.selrolin.studyeasily.ui.impl.SettingView;
import com.selrolin.studyeasily.ui.login.ChangePasswordActivity;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.ui.mine.AgremenActivity;
import com.selrolin.studyeasily.ui.mine.MineFragment;
import com.selrolin.studyeasily.ui.mine.auth.AuthActivity;
import com.selrolin.studyeasily.ui.mine.auth.AuthIdentifyActivity;
import com.selrolin.studyeasily.ui.mine.user.UserInfoActivity;
import com.selrolin.studyeasily.util.Utils;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.AliatDialog;
import com.selrolin.studyeasily.util.dialog.UpgradeDialog;
import com.hjq.toast.ToastUtils;
import com.hyphenate.EMCallBack;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.MySharedPreferencesUtil;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class SettingActivity extends UserBaseActivity<SettingAction> implements SettingView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.iv_auth_status)
    public ImageView ivAuthStatus;                 //真实认证状态
    @BindView(R.id.emptyview)
    public EmptyView emptyView;
    @BindView(R.id.tv_kf_num)
    public TextView tvKfNum;
    @BindView(R.id.version_tv)
    public TextView versionTv;

    /**
     * Null when the caller passed no "userInfo" extra; the info and identity rows then only show
     * an error toast.
     */
    public UserInfoDto userInfo;
    /**
     * Filled by showKfNum and null until the presenter answers; showConfirmDialog checks it for
     * type 0.
     */
    public KfNumDto kfNum;

    @Override
    public int intiLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        super.init();
        userInfo = (UserInfoDto) getIntent().getSerializableExtra("userInfo");
        mContext = this;
        mActicity = this;

        // Auth status 0 shows the unauth icon, and any other value shows the auth icon.
        if (null != userInfo) {
            ivAuthStatus.setImageDrawable(ResUtil.getDrawable(0 == userInfo.getData().getAuthStatus() ?
                    R.drawable.icon_unauth_small : R.drawable.icon_auth_small));
        }

        // The service number is requested right away without a network check; the answer arrives
        // in showKfNum.
        presenter.getKfNum(MySp.getToken(mContext));
        PackageManager packageManager = mActicity.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(mActicity.getPackageName(), 0);
            // Shows versionName with a "v" prefix, e.g. "2.3.1" becomes "v2.3.1"; if the package
            // lookup fails, the label keeps its layout text.
            versionTv.setText("v" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.mine_setting));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick({R.id.tv_logout, R.id.ll_kefu, R.id.rl_kf_phone,
            R.id.rl_wx_info, R.id.rl_identify_info, R.id.rl_lock_pwd, R.id.rl_password,
            R.id.rl_user_agreement, R.id.rl_about, R.id.rl_lock})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wx_info:
                if (null == userInfo) {
                    showToast(ResUtil.getString(R.string.info_error));
                    return;
                }
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.rl_identify_info:
                if (null == userInfo) {
                    showToast(ResUtil.getString(R.string.info_error));
                    return;
                }
                // Status 0 opens the identify flow and closes settings; otherwise AuthActivity
                // receives the stored real name and ID card number.
                if(userInfo.getData().getAuthStatus()==0){
                    AuthIdentifyActivity.launch(mContext, 1);
                    finish();
                }else {
                    AuthActivity.start(mContext,userInfo.getData().getAuthRealName(),userInfo.getData().getAuthIdCard());
                }
                break;
            case R.id.rl_password:
                jumpActivityNotFinish(mContext, ChangePasswordActivity.class);
                break;
            case R.id.rl_user_agreement:
                Intent intent1 = new Intent(mContext, AgremenActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.rl_kf_phone:
                showConfirmDialog(0);
                break;
            case R.id.rl_lock:
                showConfirmDialog(1);
                break;
            case R.id.rl_lock_pwd:
                // PaySettingCodeActivity verifies a code before the password screen opens, and
                // settings stays open underneath.
                jumpActivityNotFinish(mContext, PaySettingCodeActivity.class);
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.rl_about:
                jumpActivityNotFinish(mContext, AboutActivity.class);
                break;
            case R.id.ll_kefu:
                // This row starts the version check through requestKfNum; the result comes back in
                // showVersionUpdate.
                requestKfNum();
                break;
        }
    }

    public void requestKfNum() {
        // Uses checkNetwork rather than checkNetwork2; when it returns false, nothing is sent.
        if (CheckNetwork.checkNetwork(mContext)) {
            presenter.checkVersionUpdate();
        }
    }

    public final void showConfirmDialog(final int type) {
        // Only type 0 needs kfNum. While it is still null, no dialog opens: a toast is shown and
        // the number is requested again so a later tap can succeed.
        if (type == 0 && kfNum == null) {
            ToastUtils.show("没获取到相关客服电话");
            presenter.getKfNum(MySp.getToken(mContext));
            return;
        }
        // Type 0 shows the customer-service number and calls it on confirm. Type 1 asks to confirm
        // cancelling the account and sends keepScreenOn (security/lock).
        final String content = type == 0 ? kfNum.getData().getPhone() : "您确定要注销当前的账号吗？";
        final AliatDialog dialog = new AliatDialog(mContext, content);
        dialog.setConfirmClickListener(new AliatDialog.OnConfirmClick() {
            @Override
            public void onConfirm() {
                // The network is checked only on confirm; when checkNetwork2 returns false, the
                // tap does nothing.
                if (CheckNetwork.checkNetwork2(mContext)) {
                    switch (type) {
                        case 0:
                            Utils.callPhone(mContext, kfNum.getData().getPhone());
                            break;
                        case 1:
                            presenter.keepScreenOn(MySp.getToken(mContext));
                            break;
                    }
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void logout() {
        if (CheckNetwork.checkNetwork2(mContext)) {
            // The loading view stays up until showFeedback or onError hides it.
            emptyView.setLoadingShowing(true);
            presenter.logout(MySp.getToken(mContext));

        }
    }

    @Override
    public void showFeedback() {
        emptyView.hide();
        // Local user data and preferences are cleared before the IM logout starts. Navigation to
        // login follows whether the IM logout succeeds or fails.
        MySp.clearUserData(mContext);
        MySharedPreferencesUtil.cleanSp(mContext);
        //注销环信账号
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // runOnUiThread makes the toast and navigation run on the main thread whatever
                // thread the callback is called on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(ResUtil.getString(R.string.logout_success));
                        // Sets the static MineFragment.needRefresh flag before leaving this
                        // screen.
                        MineFragment.needRefresh = true;


                        // LoginActivity opens 500 ms after the toast; the error path below opens
                        // it at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isNeedAnim = false;
                                jumpActivity(SettingActivity.this, LoginActivity.class);
                            }
                        }, 500);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                // Shows the same message and sets the same flag as onSuccess, but opens
                // LoginActivity without the 500 ms delay.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(ResUtil.getString(R.string.logout_success));
                        MineFragment.needRefresh = true;
                        isNeedAnim = false;
                        jumpActivity(SettingActivity.this, LoginActivity.class);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public SettingAction createPresenter() {
        return new SettingAction(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the presenter is registered only while this screen is in the
        // foreground.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void onError(int result, String message) {
        emptyView.hide();
        showToast(message);
    }

    @Override
    public void showKfNum(KfNumDto kfNum) {
        this.kfNum = kfNum;
        // Keeps the DTO for the call dialog and shows its number in the row.
        tvKfNum.setText(kfNum.getData().getPhone());
    }

    @Override
    public void showVersionUpdate(VersionsUpdateDto versionsUpdateDto) {
        // The server's version code is compared with the installed versionCode; only a strictly
        // larger server code opens the dialog.
        VersionsUpdateDto.DataBean.VersionsBean versions = versionsUpdateDto.getData().getVersions();
        String downloadLink = versions.getDownloadLink();
        int mobileVersionCurrent = versions.getVersionsCode();

        String versionName = versions.getVersionsName();
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo = null;
        int localCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            localCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Example: server 12 with local 10 opens the upgrade dialog, while server 10 with local 10
        // shows the no-new-version toast. If the package lookup failed, localCode stays 0 and any
        // positive server code opens the dialog.
        if (mobileVersionCurrent > localCode) {
            showUpgradeDialog(versions.getPresentation(), downloadLink, mobileVersionCurrent, versionName, versions.getIsCompelUpdate());
        } else {
            showToast(R.string.upgrade_no_new_version);
        }
    }

    /**
     * 显示升级的的dialog
     */
    public final void showUpgradeDialog(String presentation, String downloadLink, int mobileVersionCurrent, String versionName, int isForce) {
        // isForce is passed straight from getIsCompelUpdate; how it changes the dialog is decided
        // inside UpgradeDialog.
        UpgradeDialog upgradeDailog = new UpgradeDialog(mContext, R.style.processDialog,
                presentation, downloadLink, mobileVersionCurrent, versionName, isForce);
        upgradeDailog.show();
    }
}
