/*
 * Connects a PicturesDialog to its three text views, cancel, camera and photo, and sends debounced
 * clicks on each to the dialog's single OnClick, which must tell them apart by view id. The
 * constructor assigns the fields and listeners. unbind clears the fields, detaches the listeners
 * and rejects a second call. If any of the three ids is missing from the layout or is not a
 * TextView, the Utils lookup throws while binding.
 */
package com.selrolin.studyeasily.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class PicturesDialog_ViewBinding implements Unbinder {
  public PicturesDialog target;

  /**
   * Each view is held here as well as on the dialog, so unbind can remove its listener after the
   * dialog's fields are set to null.
   */
  public View cancelView;
  public View cameraView;
  public View photoView;

  @UiThread
  public PicturesDialog_ViewBinding(final com.selrolin.studyeasily.util.dialog.PicturesDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is not a
    // TextView; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'cancel' and method 'OnClick'");
    target.cancel = Utils.castView(view, R.id.txt_cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logModificationCamera_tv, "field 'camera_tv' and method 'OnClick'");
    target.camera_tv = Utils.castView(view, R.id.logModificationCamera_tv, "field 'camera_tv'", TextView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logModificationPhoto_tv, "field 'photo_tv' and method 'OnClick'");
    target.photo_tv = Utils.castView(view, R.id.logModificationPhoto_tv, "field 'photo_tv'", TextView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesDialog target = this.target;
    // target is set to null on the first call, so a repeated unbind fails here instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.camera_tv = null;
    target.photo_tv = null;

    // Listeners are removed so the views no longer route clicks to this dialog once it is unbound.
    cancelView.setOnClickListener(null);
    cancelView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    photoView.setOnClickListener(null);
    photoView = null;
  }
}
