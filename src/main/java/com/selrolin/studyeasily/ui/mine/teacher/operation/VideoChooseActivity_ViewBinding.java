/*
 * Butter Knife view binding for VideoChooseActivity. The constructor finds each view by id in the
 * given root, stores it in the activity's public fields, and attaches a click listener to the
 * confirm view that calls the activity's OnClick. unbind reverses this by nulling those fields and
 * detaching the listener.
 */
package com.selrolin.studyeasily.ui.mine.teacher.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class VideoChooseActivity_ViewBinding implements Unbinder {
  public VideoChooseActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  public View sureView;

  @UiThread
  public VideoChooseActivity_ViewBinding(final VideoChooseActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'videoRv'", RecyclerView.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'OnClick'");
    sureView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // confirms only once.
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
    VideoChooseActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws; each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.videoRv = null;
    target.dataLl = null;
    target.emptyView = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
