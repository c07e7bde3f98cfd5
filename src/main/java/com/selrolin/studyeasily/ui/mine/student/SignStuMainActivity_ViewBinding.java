/*
 * Connects SignStuMainActivity's fields to its layout: the toolbar and title, the record list, the
 * empty view, the refresh layout, the add button and the teacher header views. The constructor
 * finds each view by id and casts it to the field's type. If a view is missing or has the wrong
 * type, it fails with an error that names the field. unbind sets every field and the stored target
 * to null, and a second call throws.
 */
package com.selrolin.studyeasily.ui.mine.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignStuMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Its null value marks that the bindings have
   * already been cleared.
   */
  public SignStuMainActivity target;

  @UiThread
  public SignStuMainActivity_ViewBinding(SignStuMainActivity target, View source) {
    this.target = target;

    // topView is the only field bound as a plain View, so it needs no type argument.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAddSign = Utils.findRequiredViewAsType(source, R.id.tv_add_sign, "field 'tvAddSign'", TextView.class);
    target.userIcoIv = Utils.findRequiredViewAsType(source, R.id.user_ico_iv, "field 'userIcoIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userProjectTv = Utils.findRequiredViewAsType(source, R.id.user_project_tv, "field 'userProjectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignStuMainActivity target = this.target;
    // A second unbind throws rather than clearing fields of an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, and the local copy gives access to the activity for the
    // resets below.
    this.target = null;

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
