/*
 * Connects SignCodeActivity's title, toolbar, code input and confirm button fields to views found
 * by id in the layout. A missing or wrongly typed view fails with an error naming the field.
 * unbind resets the fields and the target, and a second call throws.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class SignCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards.
   */
  public SignCodeActivity target;

  @UiThread
  public SignCodeActivity_ViewBinding(SignCodeActivity target, View source) {
    this.target = target;

    // topView is bound as a plain View without a type cast.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSginCode = Utils.findRequiredViewAsType(source, R.id.et_sgin_code, "field 'etSginCode'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCodeActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.etSginCode = null;
    target.tvConfirm = null;
  }
}
