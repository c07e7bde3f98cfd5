/*
 * Connects the detail activity to its layout: the constructor finds each view by id, casts it to
 * the field's type and stores it on the target. Three clickable views get a debouncing listener
 * that forwards to the target's OnClick. Those three views are also kept here so that unbind can
 * detach their listeners. unbind clears every field and may run only once.
 */
package com.selrolin.studyeasily.ui.mine.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.util.video.LibVideoMediaController;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PracticalOperationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views are written to. unbind sets this to null and uses that null to detect a
   * second call.
   */
  public PracticalOperationDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the add button.
   */
  public View tvAddView;

  /**
   * Kept only so unbind can remove the click listener from the reply row.
   */
  public View replyLlView;

  /**
   * Kept only so unbind can remove the click listener from the play button.
   */
  public View stopPlayImageView;

  /**
   * Each lookup fails with an exception if the id is missing from source. The quoted text names
   * the field and, for clickable views, the method, and that text goes into the error message.
   */
  @UiThread
  public PracticalOperationDetailActivity_ViewBinding(final PracticalOperationDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs both its field and its listener
    // set.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ev_data = Utils.findRequiredViewAsType(source, R.id.ev_data, "field 'ev_data'", EmptyView.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.stepsTv = Utils.findRequiredViewAsType(source, R.id.steps_tv, "field 'stepsTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.pictureLl = Utils.findRequiredViewAsType(source, R.id.picture_ll, "field 'pictureLl'", LinearLayout.class);
    target.pictureRv = Utils.findRequiredViewAsType(source, R.id.picture_rv, "field 'pictureRv'", RecyclerView.class);
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.comments_rv, "field 'commentsRv'", RecyclerView.class);
    target.commentsEv = Utils.findRequiredViewAsType(source, R.id.comments_ev, "field 'commentsEv'", EmptyView.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", PLVideoTextureView.class);
    // This view serves as both a field and a click source. It is first found as a plain View, then
    // cast to ImageButton for the field.
    view = Utils.findRequiredView(source, R.id.stop_play_image, "field 'stopPlayImage' and method 'OnClick'");
    target.stopPlayImage = Utils.castView(view, R.id.stop_play_image, "field 'stopPlayImage'", ImageButton.class);
    stopPlayImageView = view;
    // DebouncingOnClickListener lets through one click and drops quick repeats, so a double tap
    // calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.fullScreenImage = Utils.findRequiredViewAsType(source, R.id.full_screen_image, "field 'fullScreenImage'", ImageButton.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.controllerStopPlay = Utils.findRequiredViewAsType(source, R.id.controller_stop_play, "field 'controllerStopPlay'", ImageButton.class);
    target.controllerCurrentTime = Utils.findRequiredViewAsType(source, R.id.controller_current_time, "field 'controllerCurrentTime'", TextView.class);
    target.controllerProgressBar = Utils.findRequiredViewAsType(source, R.id.controller_progress_bar, "field 'controllerProgressBar'", SeekBar.class);
    target.controllerEndTime = Utils.findRequiredViewAsType(source, R.id.controller_end_time, "field 'controllerEndTime'", TextView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", LibVideoMediaController.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", TextView.class);
    // The reply row gets the same pattern: a field, a stored reference and a debounced forward to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.reply_ll, "field 'replyLl' and method 'OnClick'");
    target.replyLl = Utils.castView(view, R.id.reply_ll, "field 'replyLl'", LinearLayout.class);
    replyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The add button follows the same pattern; its click leads to openPublish in the activity.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'OnClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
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
    PracticalOperationDetailActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a call made while this method runs also fails.
    this.target = null;

    // Resets every bound field on the activity, so the views are no longer reachable through it.
    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.ev_data = null;
    target.dataLl = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.stepsTv = null;
    target.attentionTv = null;
    target.pictureLl = null;
    target.pictureRv = null;
    target.commentsRv = null;
    target.commentsEv = null;
    target.ll_video = null;
    target.videoView = null;
    target.stopPlayImage = null;
    target.coverImage = null;
    target.fullScreenImage = null;
    target.loadingView = null;
    target.controllerStopPlay = null;
    target.controllerCurrentTime = null;
    target.controllerProgressBar = null;
    target.controllerEndTime = null;
    target.mediaController = null;
    target.etContent = null;
    target.ivImage = null;
    target.replyLl = null;
    target.tvAdd = null;

    // Removes each listener and then the stored view. Without this, the views would still hold
    // listeners that refer to the target.
    stopPlayImageView.setOnClickListener(null);
    stopPlayImageView = null;
    replyLlView.setOnClickListener(null);
    replyLlView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
