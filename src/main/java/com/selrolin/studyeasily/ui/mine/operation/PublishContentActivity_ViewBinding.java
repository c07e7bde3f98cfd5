/*
 * Wires PublishContentActivity's annotated fields to the views of its layout and routes their
 * clicks. The constructor finds each required view in source, casts it to the field's type and
 * assigns it to target; video_iv, delete_iv and publish_tv forward clicks to target.OnClick.
 * unbind nulls the fields and listeners, and a second call throws.
 */
package com.selrolin.studyeasily.ui.mine.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class PublishContentActivity_ViewBinding implements Unbinder {
  public PublishContentActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  public View videoIvClickView;
  public View deleteIvClickView;
  public View submitClickView;

  @UiThread
  public PublishContentActivity_ViewBinding(final PublishContentActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pictureRv = Utils.findRequiredViewAsType(source, R.id.picture_rv, "field 'pictureRv'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    // The text names the field and method for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'vidoeIv' and method 'OnClick'");
    target.vidoeIv = Utils.castView(view, R.id.video_iv, "field 'vidoeIv'", ImageView.class);
    videoIvClickView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so one tap cannot
    // start two uploads or submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'OnClick'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    deleteIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // publish_tv has a click handler only and no field.
    view = Utils.findRequiredView(source, R.id.publish_tv, "method 'OnClick'");
    submitClickView = view;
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
    PublishContentActivity target = this.target;
    // A repeated unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the views are released.
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.pictureRv = null;
    target.contentEt = null;
    target.dataLl = null;
    target.emptyView = null;
    target.vidoeIv = null;
    target.deleteIv = null;

    // Removing the listeners stops them from holding the old activity.
    videoIvClickView.setOnClickListener(null);
    videoIvClickView = null;
    deleteIvClickView.setOnClickListener(null);
    deleteIvClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
