/*
 * Binds GroupCommentsDetailActivity's view fields to the views with matching ids under a given
 * root view, and sets them back to null on unbind. Every lookup is required, so a missing id or a
 * view of the wrong type throws while binding, and the message names the field.
 */
package com.selrolin.studyeasily.ui.mine.student.comments.group;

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

/**
* <pre>
*   describe: 小组评论详情
* </pre>
*/

public class GroupCommentsDetailActivity_ViewBinding implements Unbinder {
  public GroupCommentsDetailActivity target;

  @UiThread
  public GroupCommentsDetailActivity_ViewBinding(GroupCommentsDetailActivity target, View source) {
    // The activity is kept so that unbind can clear the same fields later.
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.rv_comments_detail, "field 'commentsRv'", RecyclerView.class);
    target.scoreRv = Utils.findRequiredViewAsType(source, R.id.score_rv, "field 'scoreRv'", RecyclerView.class);
    target.dataSl = Utils.findRequiredViewAsType(source, R.id.data_sl, "field 'dataSl'", ScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCommentsDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared before the fields, so any repeated call fails the check above.
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.commentsRv = null;
    target.scoreRv = null;
    target.dataSl = null;
    target.emptyView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvClass = null;
  }
}
