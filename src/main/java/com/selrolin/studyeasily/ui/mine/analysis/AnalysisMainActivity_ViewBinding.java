/*
 * Binds AnalysisMainActivity's three plain view fields and eight clickable text views. Each
 * clickable view is looked up once, cast to TextView, stored both in the activity field and in a
 * field of this class, and given a debounced listener that forwards to onViewClicked.
 * onViewClicked then tells the entries apart by view id. unbind nulls the activity fields and
 * detaches all eight listeners, and may run only once.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class AnalysisMainActivity_ViewBinding implements Unbinder {
  public AnalysisMainActivity target;

  /**
   * Each of these view fields keeps one clickable view so that unbind can remove its listener
   * later.
   */
  public View alyisi1View;

  public View alyisi2View;

  public View alyisi3View;

  public View alyisi4View;

  public View alyisi5View;

  public View alyisi6View;

  public View alyisi7View;

  public View alyisiXsView;

  @UiThread
  public AnalysisMainActivity_ViewBinding(final AnalysisMainActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup in turn.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One required lookup serves both the field and the click binding; the quoted text names both
    // in any error.
    view = Utils.findRequiredView(source, R.id.alyisi1_tv, "field 'alyisi1Tv' and method 'onViewClicked'");
    // castView fails if the view found for this id is not a TextView.
    target.alyisi1Tv = Utils.castView(view, R.id.alyisi1_tv, "field 'alyisi1Tv'", TextView.class);
    alyisi1View = view;
    // Debounced, so a quick double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern for entry 2; every entry forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.alyisi2_tv, "field 'alyisi2Tv' and method 'onViewClicked'");
    target.alyisi2Tv = Utils.castView(view, R.id.alyisi2_tv, "field 'alyisi2Tv'", TextView.class);
    alyisi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Entry 3 is bound the same way.
    view = Utils.findRequiredView(source, R.id.alyisi3_tv, "field 'alyisi3Tv' and method 'onViewClicked'");
    target.alyisi3Tv = Utils.castView(view, R.id.alyisi3_tv, "field 'alyisi3Tv'", TextView.class);
    alyisi3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Entry 4 is bound the same way.
    view = Utils.findRequiredView(source, R.id.alyisi4_tv, "field 'alyisi4Tv' and method 'onViewClicked'");
    target.alyisi4Tv = Utils.castView(view, R.id.alyisi4_tv, "field 'alyisi4Tv'", TextView.class);
    alyisi4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Entry 5 is bound even when init later hides it for students.
    view = Utils.findRequiredView(source, R.id.alyisi5_tv, "field 'alyisi5Tv' and method 'onViewClicked'");
    target.alyisi5Tv = Utils.castView(view, R.id.alyisi5_tv, "field 'alyisi5Tv'", TextView.class);
    alyisi5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Entry 6 is bound even when init later makes it INVISIBLE.
    view = Utils.findRequiredView(source, R.id.alyisi6_tv, "field 'alyisi6Tv' and method 'onViewClicked'");
    target.alyisi6Tv = Utils.castView(view, R.id.alyisi6_tv, "field 'alyisi6Tv'", TextView.class);
    alyisi6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Entry 7 is bound even when init later makes it INVISIBLE.
    view = Utils.findRequiredView(source, R.id.alyisi7_tv, "field 'alyisi7Tv' and method 'onViewClicked'");
    target.alyisi7Tv = Utils.castView(view, R.id.alyisi7_tv, "field 'alyisi7Tv'", TextView.class);
    alyisi7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The hours entry also goes through onViewClicked, which opens HourStatisticsActivity for it
    // instead of a web page.
    view = Utils.findRequiredView(source, R.id.alyisi_xs_tv, "field 'alyisiXsTv' and method 'onViewClicked'");
    target.alyisiXsTv = Utils.castView(view, R.id.alyisi_xs_tv, "field 'alyisiXsTv'", TextView.class);
    alyisiXsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisMainActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every activity reference to the bound views.
    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.alyisi1Tv = null;
    target.alyisi2Tv = null;
    target.alyisi3Tv = null;
    target.alyisi4Tv = null;
    target.alyisi5Tv = null;
    target.alyisi6Tv = null;
    target.alyisi7Tv = null;
    target.alyisiXsTv = null;

    // Each listener is removed before its stored view is dropped, so the views no longer reference
    // the activity.
    alyisi1View.setOnClickListener(null);
    alyisi1View = null;
    alyisi2View.setOnClickListener(null);
    alyisi2View = null;
    alyisi3View.setOnClickListener(null);
    alyisi3View = null;
    alyisi4View.setOnClickListener(null);
    alyisi4View = null;
    alyisi5View.setOnClickListener(null);
    alyisi5View = null;
    alyisi6View.setOnClickListener(null);
    alyisi6View = null;
    alyisi7View.setOnClickListener(null);
    alyisi7View = null;
    // The hours entry is detached last, the same way as the other seven.
    alyisiXsView.setOnClickListener(null);
    alyisiXsView = null;
  }
}
