/*
 * Fills CommentsDetailActivity's view fields from its layout by id, and unbind sets them all back
 * to null so the views can be released with the activity. No click listeners are attached here;
 * the toolbar navigation and the empty view's refresh button are wired by the activity itself.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class CommentsDetailActivity_ViewBinding implements Unbinder {
  public CommentsDetailActivity target;

  @UiThread
  public CommentsDetailActivity_ViewBinding(CommentsDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id throws at bind time, findRequiredViewAsType also
    // fails when the view is not of the given class, and the description string names the field in
    // the error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'commentsRv'", RecyclerView.class);
    target.scoreRv = Utils.findRequiredViewAsType(source, R.id.rvScore, "field 'scoreRv'", RecyclerView.class);
    target.sl_data = Utils.findRequiredViewAsType(source, R.id.sl_data, "field 'sl_data'", ScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so calls such as showEmptyView or loadAvatar
    // must not run once unbinding has happened.
    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.commentsRv = null;
    target.scoreRv = null;
    target.sl_data = null;
    target.emptyView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvClass = null;
  }
}
