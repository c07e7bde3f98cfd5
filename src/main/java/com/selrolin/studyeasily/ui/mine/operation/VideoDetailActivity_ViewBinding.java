/*
 * Wires VideoDetailActivity's annotated fields to the views of its layout. The constructor finds
 * each required view in source, casts it to the field's type and assigns it to target; no click
 * listeners are set. unbind nulls every field, and a second call throws.
 */
package com.selrolin.studyeasily.ui.mine.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  public VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // topView and loadingView are plain Views, so they need no cast.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
    target.stopPlayImage = Utils.findRequiredViewAsType(source, R.id.stopPlayImage, "field 'stopPlayImage'", ImageButton.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.videoCoverImage, "field 'coverImage'", ImageView.class);
    target.fullScreenImage = Utils.findRequiredViewAsType(source, R.id.fullScreenImage, "field 'fullScreenImage'", ImageButton.class);
    // This view is what the activity passes to the player as its buffering indicator.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A repeated unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are released.
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.ll_video = null;
    target.videoView = null;
    target.stopPlayImage = null;
    target.coverImage = null;
    target.fullScreenImage = null;
    target.loadingView = null;
  }
}
