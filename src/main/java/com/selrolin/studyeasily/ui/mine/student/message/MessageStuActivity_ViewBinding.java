/*
 * Binds the views of MessageStuActivity's layout to its fields and clears them again. The
 * constructor looks up each view by id inside the given source view and stores it straight into
 * the activity's public fields. unbind is the counterpart: it nulls the same seven fields, and it
 * may run only once per binding.
 */
package com.selrolin.studyeasily.ui.mine.student.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageStuActivity_ViewBinding implements Unbinder {
  public MessageStuActivity target;

  @UiThread
  public MessageStuActivity_ViewBinding(MessageStuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the message names the quoted field;
    // the AsType variants also cast the found view to the given class.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.mTvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'mTvClean'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageStuActivity target = this.target;
    // target is nulled below, so a second unbind call always lands here instead of silently
    // clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.mTvClean = null;
    target.refreshLayout = null;
  }
}
