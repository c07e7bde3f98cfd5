package com.selrolin.studyeasily.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.studyeasily.util.view.ChildViewPager;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.cusview.TabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills MainFragment's bound view fields and routes clicks from search, messages, teachers and
 * news to onViewClicked.
 */
public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  public View llSearchView;
  public View messageRlView;
  public View teacherRlView;
  public View newsRlView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has the wrong type.
    // The quoted text names the field in that error.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tagPayTv = Utils.findRequiredViewAsType(source, R.id.tagPayTv, "field 'tagPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_rl, "field 'messageRl' and method 'onViewClicked'");
    target.messageRl = Utils.castView(view, R.id.message_rl, "field 'messageRl'", FrameLayout.class);
    messageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.llFirstShop = Utils.findRequiredViewAsType(source, R.id.ll_first_shop, "field 'llFirstShop'", LinearLayout.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tab_segment, "field 'tabSegment'", TabSegment.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_view_pager, "field 'contentViewPager'", ChildViewPager.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.dataLl, "field 'dataLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.teacher_rl, "field 'teacherRl' and method 'onViewClicked'");
    target.teacherRl = Utils.castView(view, R.id.teacher_rl, "field 'teacherRl'", RelativeLayout.class);
    teacherRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_rl, "field 'newsRl' and method 'onViewClicked'");
    target.newsRl = Utils.castView(view, R.id.news_rl, "field 'newsRl'", RelativeLayout.class);
    newsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // unbind is single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches a repeated call.
    this.target = null;

    target.tvSearch = null;
    target.tagPayTv = null;
    target.llSearch = null;
    target.messageRl = null;
    target.banner = null;
    target.llFirstShop = null;
    target.tabSegment = null;
    target.contentViewPager = null;
    target.rvTeacher = null;
    target.rvNews = null;
    target.refreshLayout = null;
    target.dataLl = null;
    target.emptyView = null;
    target.topView = null;
    target.teacherRl = null;
    target.newsRl = null;

    // Removing the listeners drops the views' references to the fragment held through target.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    messageRlView.setOnClickListener(null);
    messageRlView = null;
    teacherRlView.setOnClickListener(null);
    teacherRlView = null;
    newsRlView.setOnClickListener(null);
    newsRlView = null;
  }
}
