/*
 * Connects EvaluatingTeachingActivity's annotated view fields and its submit handler to the views
 * under source, and undoes that in unbind. Each lookup fails with the quoted field description if
 * its id is missing, so the layout must contain every listed id. The submit view is both the
 * sumbit field and the click target. It is looked up once, cast to TextView and given a debouncing
 * listener that calls target.OnClick.
 */
package com.selrolin.studyeasily.ui.mine.student.comments;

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

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class EvaluatingTeachingActivity_ViewBinding implements Unbinder {
    public EvaluatingTeachingActivity target;

    /**
     * Held so that unbind can remove the listener it set on the submit view.
     */
    public View clickView;

    @UiThread
    public EvaluatingTeachingActivity_ViewBinding(final EvaluatingTeachingActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.commentsRv = Utils.findRequiredViewAsType(source, R.id.comments_rv, "field 'commentsRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'OnClick'");
        target.sumbit = Utils.castView(view, R.id.sumbit, "field 'sumbit'", TextView.class);
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluatingTeachingActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.commentsRv = null;
        target.emptyView = null;
        target.dataLl = null;
        target.sumbit = null;

        // Detaching the listener breaks the link from the view back to the activity captured by
        // the anonymous listener.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
