/*
 * Looks up UnAnewActivity's seven view fields by resource id from a source view, and clears them
 * again on unbind. The constructor must run before unbind, and unbind may run only once per
 * binding.
 */
package com.selrolin.studyeasily.ui.mine.MyClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnAnewActivity_ViewBinding implements Unbinder {
  public UnAnewActivity target;

  @UiThread
  public UnAnewActivity_ViewBinding(UnAnewActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent from the layout; the quoted text names the
    // field in that error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // The typed variant also checks that the found view is a TextView before assigning it.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnAnewActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.topView = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.refreshLayout = null;
  }
}
