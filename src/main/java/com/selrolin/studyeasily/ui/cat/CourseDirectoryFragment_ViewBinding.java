/*
 * Looks up the directory fragment's RecyclerView and empty view in the inflated layout and assigns
 * them to its fields, throwing when either id is missing or has the wrong type; unbind nulls them
 * again.
 */
package com.selrolin.studyeasily.ui.cat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class CourseDirectoryFragment_ViewBinding implements Unbinder {
  public CourseDirectoryFragment target;

  @UiThread
  public CourseDirectoryFragment_ViewBinding(CourseDirectoryFragment target, View source) {
    this.target = target;

    target.courseDirectoryRv = Utils.findRequiredViewAsType(source, R.id.course_directory_rv, "field 'courseDirectoryRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  /**
   * Works once: target is cleared on the first call, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDirectoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseDirectoryRv = null;
    target.emptyView = null;
  }
}
