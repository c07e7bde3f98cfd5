/*
 * Looks up the eight views NewsDetailsActivity uses from a root view and assigns them to its
 * public fields. unbind sets them all to null, so the activity no longer holds the view tree. The
 * WebView is not bound here; the activity builds it itself inside webviewContainer.
 */
package com.selrolin.studyeasily.ui.main.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  public NewsDetailsActivity target;

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    this.target = target;

    // topView is looked up without a type check because the activity uses it only as a plain View
    // for the status bar.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.itemSchoolTitleTv = Utils.findRequiredViewAsType(source, R.id.item_school_title_tv, "field 'itemSchoolTitleTv'", TextView.class);
    target.itemSchoolDateIv = Utils.findRequiredViewAsType(source, R.id.item_school_date_iv, "field 'itemSchoolDateIv'", TextView.class);
    target.iconBgIv = Utils.findRequiredViewAsType(source, R.id.icon_bg_iv, "field 'iconBgIv'", ImageView.class);
    target.webviewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webviewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.mProgressBar = null;
    target.itemSchoolTitleTv = null;
    target.itemSchoolDateIv = null;
    target.iconBgIv = null;
    target.webviewContainer = null;
  }
}
