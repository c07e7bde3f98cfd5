/*
 * Binds CatFragment's view fields by id, sends clicks on the search row to onClicked, and undoes
 * both in unbind. The search row view is kept in llSearchView, so that unbind can remove its click
 * listener after the fragment's fields have been cleared.
 */
package com.selrolin.studyeasily.ui.cat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CatFragment_ViewBinding implements Unbinder {
  public CatFragment target;

  public View llSearchView;

  @UiThread
  public CatFragment_ViewBinding(final CatFragment target, View source) {
    this.target = target;

    // Holds the search row, which is looked up once and then cast, because both the field and the
    // click listener need it.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // ButterKnife's DebouncingOnClickListener passes the click on to onClicked and ignores repeat
    // clicks that arrive before it turns itself back on from the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerViewCourse'", RecyclerView.class);
    target.courseEmptyView = Utils.findRequiredViewAsType(source, R.id.course_empty_view, "field 'courseEmptyView'", EmptyView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.courseDataLl = Utils.findRequiredViewAsType(source, R.id.course_data_ll, "field 'courseDataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.recyclerViewCourse = null;
    target.courseEmptyView = null;
    target.emptyView = null;
    target.courseDataLl = null;

    // Removing the listener means the search row no longer refers to the fragment through the
    // anonymous class.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
