/*
 * Binds five AchivementFragment view fields and connects the achivement_type_ll view's click to
 * the fragment's OnClick. unbind clears the fields and removes that listener. The constructor must
 * run first, and unbind may run only once.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AchivementFragment_ViewBinding implements Unbinder {
  public AchivementFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment has no field for this view.
   */
  public View clickView;

  @UiThread
  public AchivementFragment_ViewBinding(AchivementFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.achivementTyprTv = Utils.findRequiredViewAsType(source, R.id.achivement_typr_tv, "field 'achivementTyprTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.achivementRv = Utils.findRequiredViewAsType(source, R.id.achivement_rv, "field 'achivementRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // This view is looked up only for its click; the quoted text names the method in the error if
    // the view is absent.
    View elect = Utils.findRequiredView(source, R.id.achivement_type_ll, "method 'OnClick'");
    clickView = elect;
    // The debouncing listener drops rapid repeated taps, so show is not called several times in a
    // burst.
    elect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchivementFragment target = this.target;
    // target is cleared on the first call, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to its bound views.
    target.title = null;
    target.achivementTyprTv = null;
    target.refreshLayout = null;
    target.achivementRv = null;
    target.emptyView = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
