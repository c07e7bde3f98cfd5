/*
 * Sets the three view fields of OnlineTimeFragment from views found by id under a source view, and
 * clears them on unbind. Each lookup checks both presence and type through the ButterKnife
 * helpers, which throw on a mismatch. unbind can succeed only once per instance.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.github.mikephil.charting.charts.LineChart;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class OnlineTimeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public OnlineTimeFragment target;

  @UiThread
  public OnlineTimeFragment_ViewBinding(OnlineTimeFragment target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTimeFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the chart and other views.
    target.mLineChart = null;
    target.dataLl = null;
    target.emptyView = null;
  }
}
