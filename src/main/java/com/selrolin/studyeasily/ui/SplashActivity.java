/*
 * Launch screen with two paths, chosen in onResume. On a first run it shows the agreement dialog:
 * confirming opens the guide and canceling closes the screen. On later runs it checks permissions
 * and, once none are denied, waits 2 seconds and opens MainActivity or LoginActivity depending on
 * the saved login. Because all of this happens in onResume, it runs again each time the screen
 * comes back, for example after a permission prompt.
 */
package com.selrolin.studyeasily.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.im.view.dialog.AgremenDialog;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.base.BaseActivity;
import com.pgyersdk.crash.PgyCrashManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 应用启动页
 */

public class SplashActivity extends BaseActivity {
    /**
     * A single handler, so onResume can cancel any pending jump before it schedules a new one.
     */
    private final Handler delayHandler = new Handler();

    @Override
    public int intiLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        PgyCrashManager.register();
        mContext = this;
        // init is called directly here rather than through initPage.
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back kills the process after the default finish.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set by GuidePageActivity.init, so until the guide has been opened once,
        // every resume shows the agreement dialog again.
        if (!MySp.isGuideShown(getApplicationContext())) {
            showAgreementDialog();
        } else {
            if (isNeedCheck) {
                checkPermissions(needPermissions);
            }
            List<String> deniedPermissions = findDeniedPermissions(needPermissions);
            // While any permission is denied no jump is scheduled; the next onResume, after the
            // user answers the prompt, tries again.
            if (deniedPermissions != null && deniedPermissions.size() > 0) {
                return;
            } else {
                //延时进入下一页
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent;
                        // Saved login state chooses the target; only the MainActivity path
                        // restores the school URLs.
                        if(MySp.isLogin(mContext)){
                            // The chosen school's URLs, as LoginActivity restores them.
                            WebUrlUtil.apiFallbackUrl = MySp.getCollegeUrl(mContext) + "/api/";
                            WebUrlUtil.siteRootUrl = MySp.getCollegeUrl(mContext) + "/";
                            intent = new Intent(SplashActivity.this, MainActivity.class);
                        }else{
                            intent = new Intent(SplashActivity.this, LoginActivity.class);
                        }
                        intent.putExtra("isLead", true);
                        startActivity(intent);
                        isNeedAnim = false;
                        finish();
                    }
                }, 2000);
            }
        }
    }

    public final void showAgreementDialog() {
        AgremenDialog agremenDialog = new AgremenDialog(mContext);
        agremenDialog.setListener(new AgremenDialog.OnClickListener() {
            @Override
            public void confirm() {
                // The guide is opened without finishing through the helper, and then this screen
                // finishes itself, so back on the guide has no splash screen to return to.
                jumpActivityNotFinish(SplashActivity.this, GuidePageActivity.class);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        agremenDialog.show();
    }
}
