/*
 * Connects LineExamActivity's view fields to an inflated layout and routes touches on the two tab
 * containers to its onTouch method. The constructor finds each view by id and assigns it to the
 * target. For the two tab layouts it also installs a touch listener and keeps the view in its own
 * field. unbind nulls the target's fields, then removes both listeners through those kept views,
 * and throws if called a second time.
 */
package com.selrolin.studyeasily.ui.mine.lineexam;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class LineExamActivity_ViewBinding implements Unbinder {

    public LineExamActivity target;

    /**
     * Kept apart from the target's fields because unbind clears those first and still needs these
     * views to remove the listeners.
     */
    public View reOneLlView;
    public View reTwoLlView;

    /**
     * Silences the lint check raised when a touch listener is set without a performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public LineExamActivity_ViewBinding(LineExamActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");

        // Looked up once and used for both the field and the listener; the message names both, so
        // an absent view reports each use.
        View re_one_ll = Utils.findRequiredView(source, R.id.re_one_ll, "field 'reOneLl' and method 'onTouch'");

        // castView checks that the found view is a LinearLayout before assigning it.
        target.reOneLl = Utils.castView(re_one_ll, R.id.re_one_ll, "field 'reOneLl'", LinearLayout.class);
        reOneLlView = re_one_ll;
        re_one_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Passes on only the view and drops the MotionEvent; the target's return value
                // decides whether the event is consumed.
                return target.onTouch(view);
            }
        });

        target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");

        View re_two_ll = Utils.findRequiredView(source, R.id.re_two_ll, "field 'reTwoLl' and method 'onTouch'");
        target.reTwoLl = Utils.castView(re_two_ll, R.id.re_two_ll, "field 'reTwoLl'", LinearLayout.class);
        reTwoLlView = re_two_ll;
        re_two_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onTouch(view);
            }
        });

        target.suspensionBar = Utils.findRequiredViewAsType(source, R.id.suspension_bar, "field 'suspensionBar'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LineExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Cleared first, so a repeated call reaches the null check and throws.
            this.target = null;

        target.topView = null;
        target.titleTv = null;
        target.toolbar = null;
        target.oneTv = null;
        target.view1 = null;
        target.reOneLl = null;
        target.twoTv = null;
        target.view2 = null;
        target.reTwoLl = null;
        target.suspensionBar = null;
        target.viewPager = null;
        target.loading = null;

        // Removing the listeners ends the forwarding to the activity, which each anonymous
        // listener references.
        reOneLlView.setOnTouchListener(null);
        reOneLlView = null;

        reTwoLlView.setOnTouchListener(null);
        reTwoLlView = null;
    }
}
