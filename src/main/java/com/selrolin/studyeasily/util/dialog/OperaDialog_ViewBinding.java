/*
 * Connects an OperaDialog to its inflated views. The constructor assigns etContent and tvContent
 * and sends debounced clicks on the submit button to the dialog's OnClick, and unbind clears the
 * fields and detaches that listener. The lookups throw at bind time if a view is missing or has
 * the wrong type.
 */
package com.selrolin.studyeasily.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class OperaDialog_ViewBinding implements Unbinder {
  public OperaDialog target;

  /**
   * The submit button has no field on the dialog, so its view is kept here only so that unbind can
   * detach it.
   */
  public View submitView;

  @UiThread
  public OperaDialog_ViewBinding(final com.selrolin.studyeasily.util.dialog.OperaDialog target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperaDialog target = this.target;
    // Guards against a second unbind, since target becomes null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvContent = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
