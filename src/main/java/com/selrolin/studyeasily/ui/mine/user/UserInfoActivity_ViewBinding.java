/*
 * Binds the views of the user-info layout into fields of a UserInfoActivity, sends clicks on seven
 * rows to its single OnClcik handler, and undoes all of this on unbind. The constructor finds each
 * required view by id and casts it when the target field has a narrower type. It attaches a
 * debouncing click listener to each clickable view and keeps those views in clickViewOne through
 * clickViewSeven. Call unbind only after construction and only once: it nulls the activity's view
 * fields, then detaches the listeners through the saved click views, and a second call throws.
 */
package com.selrolin.studyeasily.ui.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that the nulling pass clears the same activity the constructor filled; a
   * null value here marks the binding as already cleared.
   */
  public UserInfoActivity target;

  /**
   * Kept only so unbind can remove each listener; the listeners reach the activity through the
   * constructor parameter, not through these fields.
   */
  public View clickViewOne;
  public View clickViewTwo;
  public View clickViewThree;
  public View clickViewFour;
  public View clickViewFive;
  public View clickViewSix;
  public View clickViewSeven;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View view) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // from the view tree or the view is not of the given class, so a layout mismatch fails at bind
    // time rather than as a later null field.
    target.avatarIV = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'avatarIV'", ImageView.class);
    target.realNameTv = Utils.findRequiredViewAsType(view, R.id.tv_real_name, "field 'realNameTv'", TextView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(view, R.id.tv_nick_name, "field 'nickNameTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(view, R.id.tv_birthday, "field 'birthdayTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'sexTv'", TextView.class);
    target.classesTv = Utils.findRequiredViewAsType(view, R.id.tv_classes, "field 'classesTv'", TextView.class);
    target.stuNoTypeTv = Utils.findRequiredViewAsType(view, R.id.tv_stu_no_type, "field 'stuNoTypeTv'", TextView.class);
    target.stuNoTv = Utils.findRequiredViewAsType(view, R.id.tv_stu_no, "field 'stuNoTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'mobileTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(view, R.id.tv_email, "field 'emailTv'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(view, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvMoblie = Utils.findRequiredViewAsType(view, R.id.tv_moblie, "field 'tvMoblie'", TextView.class);
    target.rlIdCard = Utils.findRequiredViewAsType(view, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
    target.dataLl = Utils.findRequiredViewAsType(view, R.id.ll_data, "field 'dataLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(view, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    // vertical and topView are plain View fields, so they are looked up without a cast.
    target.vertical = Utils.findRequiredView(view, R.id.vertical, "field 'vertical'");
    target.topView = Utils.findRequiredView(view, R.id.top_view, "field 'topView'");
    // All seven rows call the same OnClcik, which receives the clicked view; that view is the only
    // thing that tells the rows apart.
    View view1 = Utils.findRequiredView(view, R.id.back_iv, "method 'OnClcik'");
    clickViewOne = view1;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap on a row reaches OnClcik once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClcik(v);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.avatar_rl, "method 'OnClcik'");
    clickViewTwo = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClcik(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.real_name_rl, "method 'OnClcik'");
    clickViewThree = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClcik(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.nick_name_rl, "method 'OnClcik'");
    clickViewFour = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClcik(v);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.email_rl, "method 'OnClcik'");
    clickViewFive = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClcik(v);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.birthday_rl, "method 'OnClcik'");
    clickViewSix = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClcik(v);
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.sex_rl, "method 'OnClcik'");
    clickViewSeven = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClcik(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a second call finds
    // null and throws instead of touching released views.
    UserInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.avatarIV = null;
    target.realNameTv = null;
    target.nickNameTv = null;
    target.birthdayTv = null;
    target.sexTv = null;
    target.classesTv = null;
    target.stuNoTypeTv = null;
    target.stuNoTv = null;
    target.mobileTv = null;
    target.emailTv = null;
    target.tvIdCard = null;
    target.tvMoblie = null;
    target.rlIdCard = null;
    target.dataLl = null;
    target.emptyView = null;
    target.vertical = null;
    target.topView = null;

    // Removing each listener stops the views from holding the anonymous listener objects, which
    // capture the activity.
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
    clickViewThree.setOnClickListener(null);
    clickViewThree = null;
    clickViewFour.setOnClickListener(null);
    clickViewFour = null;
    clickViewFive.setOnClickListener(null);
    clickViewFive = null;
    clickViewSix.setOnClickListener(null);
    clickViewSix = null;
    clickViewSeven.setOnClickListener(null);
    clickViewSeven = null;
  }
}
