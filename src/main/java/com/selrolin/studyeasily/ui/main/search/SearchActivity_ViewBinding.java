/*
 * Binds SearchActivity to its layout. The constructor finds each view by id in the source view,
 * casts it and stores it in the activity's public fields. It also attaches listeners that forward
 * taps on synthesis_tv, filter_tv and hot_ll to the activity's onClick. Those three views are kept
 * here so unbind can detach their listeners. unbind clears every field it set and works once per
 * binding.
 */
package com.selrolin.studyeasily.ui.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  public SearchActivity target;

  /**
   * Views with click listeners, kept only so unbind can remove those listeners.
   */
  public View synthesisView;
  public View filterView;
  public View hotView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.messageRl = Utils.findRequiredViewAsType(source, R.id.message_rl, "field 'messageRl'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.synthesis_tv, "field 'synthesisTv' and method 'onClick'");
    target.synthesisTv = Utils.castView(view, R.id.synthesis_tv, "field 'synthesisTv'", TextView.class);
    synthesisView = view;
    // DebouncingOnClickListener filters clicks arriving in quick succession before calling
    // doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hotTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onClick'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotIv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'hotIv'", ImageView.class);
    target.rvCourseClasses = Utils.findRequiredViewAsType(source, R.id.rv_course_classes, "field 'rvCourseClasses'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    target.refreshLayoutFilter = Utils.findRequiredViewAsType(source, R.id.refreshLayout_filter, "field 'refreshLayoutFilter'", SmartRefreshLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    // hot_ll has no field on the activity; only its listener is bound, and the view is kept in
    // hotView.
    view = Utils.findRequiredView(source, R.id.hot_ll, "method 'onClick'");
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the views; any later use of them on the activity
    // meets null.
    target.topView = null;
    target.messageRl = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.synthesisTv = null;
    target.hotTv = null;
    target.filterTv = null;
    target.hotIv = null;
    target.rvCourseClasses = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.recyclerViewFilter = null;
    target.refreshLayoutFilter = null;
    target.rlRight = null;
    target.drawerlayout = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    synthesisView.setOnClickListener(null);
    synthesisView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    hotView.setOnClickListener(null);
    hotView = null;
  }
}
