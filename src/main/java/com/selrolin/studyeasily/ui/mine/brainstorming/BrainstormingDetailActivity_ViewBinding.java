/*
 * Connects the detail activity's annotated view fields to the views of its layout and clears them
 * again. The constructor looks up each view by id under source and assigns it to the target, so it
 * can only run once the layout has been inflated; unbind then nulls every field and drops the
 * target.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrainstormingDetailActivity_ViewBinding implements Unbinder {
    public BrainstormingDetailActivity target;

    @UiThread
    public BrainstormingDetailActivity_ViewBinding(BrainstormingDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws, with the quoted field description in its message, if the id is
        // missing under source; the AsType variants also cast the view to the given class.
        target.topView = Utils.findRequiredView(source,
            R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source,
            R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
            R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvThemeContent = Utils.findRequiredViewAsType(source,
            R.id.tv_theme_content, "field 'tvThemeContent'", TextView.class);
        target.tvDetailContent = Utils.findRequiredViewAsType(source,
            R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrainstormingDetailActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.tvThemeContent = null;
        target.tvDetailContent = null;
        target.refreshLayout = null;
    }
}
