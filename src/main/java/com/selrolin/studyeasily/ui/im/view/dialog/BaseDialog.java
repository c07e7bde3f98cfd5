/*
 * Base for dialogs that can be cancelled with back or an outside touch and that receive their own
 * show and dismiss events. Subclasses supply a layout id and view setup, and onCreate applies them
 * in order.
 */
package com.selrolin.studyeasily.ui.im.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StyleRes;

import butterknife.ButterKnife;
import com.selrolin.studyeasily.R;

/**
 ** des:弹窗基类
 */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    public Context context;

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogStyle);
    }

    /**
     * The dialog registers itself as both listeners, so subclasses handle show and dismiss in
     * onShow and onDismiss. Calling setOnShowListener or setOnDismissListener again would replace
     * these callbacks.
     */
    public BaseDialog(Context context, @StyleRes int theme) {
        super(context, theme);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initView look up views from it.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initView();
    }

    public abstract void initView();

    public abstract int getContentViewId();

}
