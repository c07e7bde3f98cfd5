/*
 * Connects TeacherCommentsActivity's annotated fields to the views of its layout and routes taps
 * on the submit view to the activity's OnClick. The constructor fills every view field and
 * installs the click listener. unbind reverses both steps and may run only once per binding.
 */
package com.selrolin.studyeasily.ui.mine.teacher.comments;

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

public class TeacherCommentsActivity_ViewBinding implements Unbinder {
    /**
     * unbind nulls this first, and that is how a second unbind is detected.
     */
    public TeacherCommentsActivity target;

    /**
     * Kept apart from target.sumbit so that unbind can still remove the click listener after the
     * activity's fields are cleared.
     */
    public View sumbitView;

    @UiThread
    public TeacherCommentsActivity_ViewBinding(final TeacherCommentsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source, and the quoted string names the
        // field in that error.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.commentsRv = Utils.findRequiredViewAsType(source, R.id.comments_rv, "field 'commentsRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        // The submit view is fetched once as a plain View and then cast to TextView for the field,
        // so the same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'OnClick'");
        target.sumbit = Utils.castView(view, R.id.sumbit, "field 'sumbit'", TextView.class);
        sumbitView = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself
        // on the main thread, so a double tap does not send the comment twice.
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
        TeacherCommentsActivity target = this.target;
        // A repeated unbind fails loudly instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.commentsRv = null;
        target.emptyView = null;
        target.dataLl = null;
        target.sumbit = null;

        sumbitView.setOnClickListener(null);
        sumbitView = null;
    }
}
