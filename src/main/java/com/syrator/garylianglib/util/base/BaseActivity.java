/*
 * Shared base activity. onCreate sets the layout from intiLayout(), binds views and creates the
 * status bar helper without applying it; initTitlebar() applies it when a subclass calls
 * initPage(). Runtime permissions go through checkPermissions and onRequestPermissionsResult,
 * where any refusal clears isNeedCheck and opens a blocking dialog. One loading dialog is built
 * lazily and reused, and onDestroy dismisses it and releases the status bar helper.
 */
package com.syrator.garylianglib.util.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.syrator.garylianglib.util.dialog.QMUITipDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen: inflates intiLayout(), binds the views, sets up the status bar, checks
 * the runtime permissions the app needs and offers small helpers (jump, toast, keyboard, loading).
 * Screens run initPage() (init, initTitlebar, initView, loadView) when they are ready.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Request code shared by checkPermissions and onRequestPermissionsResult; results with any
     * other code are ignored here.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    public Context mContext;
    public Activity mActicity;
    public ImmersionBar mImmersionBar;
    /** Play the close transition in finish(). */
    public boolean isNeedAnim = true;
    /** Ask for the missing permissions; cleared once the user has refused them. */
    public boolean isNeedCheck = true;
    /** Storage for pictures and videos, camera for photos and the face check. */
    public String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /** The loading dialog of loadDialog(); Back closes it. */
    public QMUITipDialog tipDialog;

    public abstract int intiLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActicity = this;
        // A layout id of 0 skips both setContentView and view binding, which leaves the content
        // view to the subclass.
        if (intiLayout() != 0) {
            setContentView(intiLayout());
            ButterKnife.bind(this);
        }
        // Only creates the helper; nothing reaches the bar until init() runs in initTitlebar().
        mImmersionBar = ImmersionBar.with(this);
    }

    /**
     * Fixed order: init, then title bar, then views, then loading, so state set in init() is ready
     * for the later hooks.
     */
    public void initPage() {
        init();
        initTitlebar();
        initView();
        loadView();
    }

    public void init() {
    }

    public void initTitlebar() {
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    public void initView() {
    }

    public void loadView() {
    }

    /** Starts cls and closes this screen. */
    public void jumpActivity(Context context, Class<?> cls) {
        // Starts from the given context but finishes this activity, even when that context is
        // another one.
        context.startActivity(new Intent(context, cls));
        finish();
    }

    /** Starts cls and keeps this screen. */
    public void jumpActivityNotFinish(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void loadDialog() {
        loadDialog("加载中");
    }

    public void loadDialog(String text) {
        // A finishing activity gets no dialog, so no window is shown on a closing screen.
        if (isFinishing()) {
            return;
        }
        // The first call builds the dialog with the given text; later calls reuse it and only
        // change the text.
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(text)
                    .create();
            tipDialog.setCancelable(true);
            tipDialog.setCanceledOnTouchOutside(false);
        } else {
            tipDialog.setTipTxt(text);
        }
        tipDialog.show();
    }

    public void loadDiss() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the focused view's window token, so with no focused view nothing happens.
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showInput(final EditText editText, final Activity activity) {
        // callers may be on a timer thread: touch the view on its own thread
        editText.post(() -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /** Asks for those of the permissions that are not granted yet. */
    public void checkPermissions(String... permissions) {
        List<String> denied = findDeniedPermissions(permissions);
        // When every permission is already granted, no request is made and
        // onRequestPermissionsResult is not called.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    public List<String> findDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, passes without the dialog.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // One refusal is enough: isNeedCheck goes false and the method returns, so the
                // dialog opens only once.
                isNeedCheck = false;
                showMissingPermissionDialog();
                return;
            }
        }
    }

    private void showMissingPermissionDialog() {
        // The dialog cannot be cancelled, so the user must choose: Cancel finishes the screen, and
        // Settings opens this app's details page and leaves the screen open.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。\n请点击“设置”-“权限”，打开所需权限。")
                .setNegativeButton("取消", (dialog, which) -> finish())
                .setPositiveButton("设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI points the settings screen at this app.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void finish() {
        super.finish();
        if (isNeedAnim) {
            // Called after super.finish() so the transition applies to this close.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the window goes away, so it is not left attached to
        // a destroyed activity.
        loadDiss();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
