/*
 * Binds CommentsSuccessfulActivity's title, top view and toolbar by id and routes clicks on
 * complete_tv to its OnClick; unbind clears those fields and detaches the click listener.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class CommentsSuccessfulActivity_ViewBinding implements Unbinder {
  public CommentsSuccessfulActivity target;

  /**
   * Held only so unbind can remove the listener it set.
   */
  public View completeView;

  @UiThread
  public CommentsSuccessfulActivity_ViewBinding(final CommentsSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.complete_tv, "method 'OnClick'");
    completeView = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables, so a quick
    // burst of taps requests finish once.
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
    CommentsSuccessfulActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
