/*
 * Binds RoomFragment's layout views into its fields, wires its two tappable text views to
 * onViewClicked, and reverses both on unbind. Views that are both fields and click sources are
 * looked up once and cast to TextView for the field. They are also kept in userJumpRoomClickView
 * and userLoginClickView so that unbind can detach their listeners. Call unbind only after
 * construction and only once; afterwards every field listed here is null on the fragment, and
 * RoomFragment.onTeachingDataLoaded relies on roomDataLl being null to skip late responses.
 */
package com.selrolin.studyeasily.ui.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomFragment_ViewBinding implements Unbinder {
  public RoomFragment target;

  public View userJumpRoomClickView;
  public View userLoginClickView;

  @UiThread
  public RoomFragment_ViewBinding(RoomFragment target, View view) {
    this.target = target;

    target.topView = Utils.findRequiredView(view, R.id.top_view, "field 'topView'");
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userLoginTipOneTv = Utils.findRequiredViewAsType(view, R.id.user_login_tip_one_tv, "field 'userLoginTipOneTv'", TextView.class);
    target.userTypeTv = Utils.findRequiredViewAsType(view, R.id.user_type_tv, "field 'userTypeTv'", TextView.class);
    target.userLoginTipTwoTv = Utils.findRequiredViewAsType(view, R.id.user_login_tip_two_tv, "field 'userLoginTipTwoTv'", TextView.class);
    // The view is found once and then cast, so the same object serves as both the field and the
    // click source; the description names both for the error message.
    View view1 = Utils.findRequiredView(view, R.id.user_jump_room_tv, "field 'userJumpRoomTv' and method 'onViewClicked'");
    target.userJumpRoomTv = Utils.castView(view1, R.id.user_jump_room_tv, "field 'userJumpRoomTv'", TextView.class);
    userJumpRoomClickView = view1;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap opens one login screen or sends one request.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onViewClicked, which switches on the view id.
        target.onViewClicked(v);
      }
    });
    target.userLoginLl = Utils.findRequiredViewAsType(view, R.id.user_login_ll, "field 'userLoginLl'", LinearLayout.class);
    target.userTipOneTv = Utils.findRequiredViewAsType(view, R.id.user_tip_one_tv, "field 'userTipOneTv'", TextView.class);
    target.userTipTwoTv = Utils.findRequiredViewAsType(view, R.id.user_tip_two_tv, "field 'userTipTwoTv'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.user_login_tv, "field 'userLoginTv' and method 'onViewClicked'");
    target.userLoginTv = Utils.castView(view2, R.id.user_login_tv, "field 'userLoginTv'", TextView.class);
    userLoginClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noLoginLl = Utils.findRequiredViewAsType(view, R.id.no_login_ll, "field 'noLoginLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.roomEmptyView = Utils.findRequiredViewAsType(view, R.id.room_empty_view, "field 'roomEmptyView'", EmptyView.class);
    target.roomDataLl = Utils.findRequiredViewAsType(view, R.id.room_data_ll, "field 'roomDataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topView = null;
    target.toolbar = null;
    target.userLoginTipOneTv = null;
    target.userTypeTv = null;
    target.userLoginTipTwoTv = null;
    target.userJumpRoomTv = null;
    target.userLoginLl = null;
    target.userTipOneTv = null;
    target.userTipTwoTv = null;
    target.userLoginTv = null;
    target.noLoginLl = null;
    target.refreshLayout = null;
    target.roomEmptyView = null;
    target.roomDataLl = null;

    // Removing the listeners drops the anonymous objects that capture the fragment, so the views
    // no longer hold it.
    userJumpRoomClickView.setOnClickListener(null);
    userJumpRoomClickView = null;
    userLoginClickView.setOnClickListener(null);
    userLoginClickView = null;
  }
}
