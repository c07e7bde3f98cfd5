/*
 * Binds CourseAnewActivity's views for ButterKnife. The constructor finds each view by id in
 * source, casts it to its field type, assigns it to the activity, and routes sure_tv clicks to the
 * activity's onClick. unbind reverses this by clearing every field and the click listener, and it
 * may run only once per binding.
 */
package com.selrolin.studyeasily.ui.mine.teacher.course;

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

public class CourseAnewActivity_ViewBinding implements Unbinder {
  public CourseAnewActivity target;

  /**
   * Kept here so unbind can still remove the listener after target.sureTv has been nulled.
   */
  public View sureTvView;

  @UiThread
  public CourseAnewActivity_ViewBinding(final CourseAnewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the message names the field.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleTv =
        Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv =
        Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // sure_tv is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv =
        Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameGroupTv =
        Utils.findRequiredViewAsType(source, R.id.name_group_tv, "field 'nameGroupTv'", TextView.class);
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView =
        Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnewActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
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
