/*
 * Binds GroupEvaluationActivity's view fields by id and routes clicks on the sumbit view to the
 * activity's OnClick method. unbind undoes both. Every lookup is required, so a missing id or a
 * wrong view type throws during binding.
 */
package com.selrolin.studyeasily.ui.mine.student.comments.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

/**
* <pre>
*   describe: 发表评论
* </pre>
*/

public class GroupEvaluationActivity_ViewBinding implements Unbinder {
  public GroupEvaluationActivity target;

  /**
   * Kept separately from target.sumbit so that unbind can still remove the click listener after
   * the activity fields are cleared.
   */
  public View submitView;

  @UiThread
  public GroupEvaluationActivity_ViewBinding(final GroupEvaluationActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'commentsRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
    // The view is looked up once, then cast into the field and reused as the click source.
    View sumbit = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'OnClick'");
    target.sumbit = Utils.castView(sumbit, R.id.sumbit, "field 'sumbit'", TextView.class);
    submitView = sumbit;
    // ButterKnife's debouncing listener drops rapid repeat clicks before passing one to OnClick.
    sumbit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupEvaluationActivity target = this.target;
    // A repeated unbind throws, because target was set to null by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.commentsRv = null;
    target.emptyView = null;
    target.dataLl = null;
    target.sumbit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
