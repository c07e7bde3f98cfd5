/*
 * Base for dialogs pinned to the bottom edge at full width. onCreate inflates the subclass layout,
 * sizes the window, and registers the dialog as its own show and dismiss listener. It calls
 * initView last, after the content view is set, so a subclass can look up its views there;
 * subclasses also supply onShow and onDismiss.
 */
package com.syrator.garylianglib.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that fills the width at the bottom of the screen. Subclasses give the layout and wire
 * its views in initView().
 */
public abstract class BaseBottomDialog extends Dialog implements DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getContentViewId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, and only as tall as the layout needs.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        // Dialog keeps one listener of each kind, so a later setOnShowListener or
        // setOnDismissListener call replaces the dialog's own callbacks.
        setOnShowListener(this);
        setOnDismissListener(this);
        initView();
    }
}
