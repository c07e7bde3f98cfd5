/*
 * Wires a BrainstormingMessageActivity to its layout. The constructor finds each required view by
 * id and stores it in the activity's fields. The right title icon and the image icon both get
 * debounced listeners that call the activity's OnOlick, which branches on the view id. unbind
 * nulls every field and removes both listeners, and it may run only once per binding.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrainstormingMessageActivity_ViewBinding implements Unbinder {
    /**
     * A null here means unbind has already run; a second call then throws.
     */
    public BrainstormingMessageActivity target;

    /**
     * Each listener-bearing view is kept in its own field so unbind can detach it after the
     * activity's fields are cleared.
     */
    public View fRightIvView;
    public View ivImageView;

    @UiThread
    public BrainstormingMessageActivity_ViewBinding(final BrainstormingMessageActivity target, View source) {
        this.target = target;

        View view;
        // Any lookup throws if the id is missing from the layout or the view has another type; the
        // quoted text names the field in that error.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.detailRv = Utils.findRequiredViewAsType(source, R.id.detail_rv, "field 'detailRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.f_right_iv, "field 'fRightIv' and method 'OnOlick'");
        target.fRightIv = Utils.castView(view, R.id.f_right_iv, "field 'fRightIv'", ImageView.class);
        fRightIvView = view;
        // Debouncing ignores repeated taps until the main thread has handled the first, so a
        // double tap opens one detail screen or one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnOlick(p0);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'OnOlick'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        ivImageView = view;
        // Same handler as the right icon; OnOlick tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnOlick(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrainstormingMessageActivity target = this.target;
        // Stops a second unbind from acting on fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.detailRv = null;
        target.refreshLayout = null;
        target.fRightIv = null;
        target.container = null;
        target.etContent = null;
        target.ivImage = null;
        target.emptyView = null;

        // Removing both listeners releases the anonymous classes' hold on the captured activity.
        fRightIvView.setOnClickListener(null);
        fRightIvView = null;
        ivImageView.setOnClickListener(null);
        ivImageView = null;
    }
}
