/*
 * Connects the views declared in AuthActivity to its public fields and clears them again. The
 * constructor looks up each id in the given source view and assigns the typed result directly into
 * the activity. A missing or wrongly typed view makes binding fail, and the error names the field
 * given in the description string. unbind may run only once: the target is cleared first, so a
 * second call throws IllegalStateException.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class AuthActivity_ViewBinding implements Unbinder {
  public AuthActivity target;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target, View source) {
    this.target = target;

    // Ids under plain R come from the library's R class and the others from the app's own R; all
    // of them must exist in the layout that AuthActivity inflates.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, com.selrolin.studyeasily.R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, com.selrolin.studyeasily.R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, com.selrolin.studyeasily.R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views.
    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.tvUserName = null;
    target.tvIdCard = null;
  }
}
