/*
 * Connects a PracticalOperationDialog to its views. tv_title becomes a field, while the confirm
 * and cancel views are looked up only to route their debounced clicks to OnClick. unbind clears
 * the field, detaches both listeners and throws if it is called a second time.
 */
package com.selrolin.studyeasily.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class PracticalOperationDialog_ViewBinding implements Unbinder {
  public PracticalOperationDialog target;

  /**
   * The dialog keeps no fields for these two buttons, so their views are held here for unbind to
   * detach.
   */
  public View confirmView;
  public View cancelView;

  @UiThread
  public PracticalOperationDialog_ViewBinding(final PracticalOperationDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The lookup throws if the layout lacks tv_confirm, even though no field receives that view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    cancelView = view;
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
    PracticalOperationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Runs after the target field is cleared, since these references are held by the binding, not
    // by the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
