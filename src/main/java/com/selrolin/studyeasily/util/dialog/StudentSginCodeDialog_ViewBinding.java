/*
 * Assigns a StudentSginCodeDialog's four view fields from the inflated layout and clears them
 * again in unbind. No click listeners are set here; the dialog attaches its own in initView. Each
 * lookup throws during binding if its id is missing or the view has the wrong type.
 */
package com.selrolin.studyeasily.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class StudentSginCodeDialog_ViewBinding implements Unbinder {
  public StudentSginCodeDialog target;

  @UiThread
  public StudentSginCodeDialog_ViewBinding(StudentSginCodeDialog target, View source) {
    this.target = target;
    target.sginCodeEt= Utils.findRequiredViewAsType(source, R.id.sginCode_et, "field 'sginCodeEt'", EditText.class);
    target.confirmTv= Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirmTv'", TextView.class);
    target.deleteIv= Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.titleTv= Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSginCodeDialog target = this.target;
    // A second unbind fails here, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
      target.sginCodeEt=null;
      target.confirmTv=null;
      target.deleteIv=null;
      target.titleTv=null;
  }
}
