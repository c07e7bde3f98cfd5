/*
 * Connects AnewActivity's annotated fields to the views in its layout and routes confirm-button
 * clicks to the activity's onClick; unbind reverses both steps.
 */
package com.selrolin.studyeasily.ui.mine.MyClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnewActivity_ViewBinding implements Unbinder {
  public AnewActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's sureTv field has been
   * cleared.
   */
  public View sureTvView;

  /**
   * Each lookup requires the view to exist and have the stated type; the quoted text names the
   * field, and the method for sure_tv, in the error raised when it does not.
   */
  @UiThread
  public AnewActivity_ViewBinding(final AnewActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.f_right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before they reach
    // AnewActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameGroupTv = Utils.findRequiredViewAsType(source, R.id.name_group_tv, "field 'nameGroupTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.sureTv = null;
    target.nameGroupTv = null;
    target.refreshLayout = null;
    target.emptyView = null;

    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
