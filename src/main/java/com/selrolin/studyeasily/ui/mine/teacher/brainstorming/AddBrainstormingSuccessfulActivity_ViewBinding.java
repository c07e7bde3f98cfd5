/*
 * Connects AddBrainstormingSuccessfulActivity to its layout. The constructor looks up each view by
 * id into the activity's fields and routes clicks on the submit and back views to its OnClick.
 * Unbind later clears the fields and listeners, and the two click views are kept so unbind can
 * detach their listeners.
 */
package com.selrolin.studyeasily.ui.mine.teacher.brainstorming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class AddBrainstormingSuccessfulActivity_ViewBinding implements Unbinder {
  public AddBrainstormingSuccessfulActivity target;

  public View submitView;

  public View backView;

  @UiThread
  public AddBrainstormingSuccessfulActivity_ViewBinding(final AddBrainstormingSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from source, so a layout without one of these
    // views fails here and not later with a null field.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'OnClick'");
    submitView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a double
    // tap starts the chat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBrainstormingSuccessfulActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
