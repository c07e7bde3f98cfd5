/*
 * Sets the six view fields of WebActivity from views found by id under a source view, and clears
 * them on unbind. Every lookup happens in the constructor, and each fails with an exception naming
 * the field if the id is missing or, for the typed lookups, has the wrong class. mWebView is not
 * touched here. unbind works only once per instance.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // topView is found as a plain View, so its type is not checked.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.mViewParent, "field 'mViewParent'", FrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that later calls hit the check above.
    this.target = null;

    // Drops every bound view reference from the activity.
    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.progressBar1 = null;
    target.mViewParent = null;
    target.emptyView = null;
  }
}
