/*
 * Binds a ProfessionFragment's list and empty-state views from a root view, and clears them again
 * through Butter Knife's Unbinder. The constructor must run before the fragment uses either field.
 */
package com.selrolin.studyeasily.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class ProfessionFragment_ViewBinding implements Unbinder {
  public ProfessionFragment target;

  @UiThread
  public ProfessionFragment_ViewBinding(ProfessionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
  }
}
