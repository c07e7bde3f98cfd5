/*
 * Connects an EvaluatingTeachingActivity to its layout. The constructor looks up each required
 * view in source, stores it on the target, and routes clicks on comments_tv through a debouncing
 * listener to the target's OnClick. unbind works only once: it clears those fields and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluatingTeachingActivity_ViewBinding implements Unbinder {
  public EvaluatingTeachingActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the target's commentsTv has been
   * set to null.
   */
  public View commentsView;

  @UiThread
  public EvaluatingTeachingActivity_ViewBinding(final EvaluatingTeachingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the view is missing or has the wrong type, so a
    // layout without these ids fails at binding time.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.comments_tv, "field 'commentsTv' and method 'OnClick'");
    target.commentsTv = Utils.castView(view, R.id.comments_tv, "field 'commentsTv'", TextView.class);
    commentsView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open the
    // confirm dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    EvaluatingTeachingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.recordRv = null;
    target.emptyView = null;
    target.commentsTv = null;

    commentsView.setOnClickListener(null);
    commentsView = null;
  }
}
