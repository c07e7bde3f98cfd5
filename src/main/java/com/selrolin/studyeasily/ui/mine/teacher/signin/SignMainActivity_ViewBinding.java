/*
 * Wires SignMainActivity's annotated view fields to the views found under the given root view, and
 * clears them again on unbind. It only looks up views and attaches no listeners.
 */
package com.selrolin.studyeasily.ui.mine.teacher.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignMainActivity_ViewBinding implements Unbinder {
  public SignMainActivity target;

  @UiThread
  public SignMainActivity_ViewBinding(SignMainActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAddSign = Utils.findRequiredViewAsType(source, R.id.tv_add_sign, "field 'tvAddSign'", TextView.class);
    target.userIcoIv = Utils.findRequiredViewAsType(source, R.id.user_ico_iv, "field 'userIcoIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userProjectTv = Utils.findRequiredViewAsType(source, R.id.user_project_tv, "field 'userProjectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind call throws instead of running twice.
    SignMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null lets the activity stop holding references to its views.
    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.rvSign = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.tvAddSign = null;
    target.userIcoIv = null;
    target.userNameTv = null;
    target.userProjectTv = null;
  }
}
