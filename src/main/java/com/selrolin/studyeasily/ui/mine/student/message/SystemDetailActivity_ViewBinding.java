/*
 * Connects the six view fields of SystemDetailActivity to the views under source and clears them
 * on unbind. These include the XRichText that renders the message body. Each lookup except the one
 * for topView checks the view's class as well as its id.
 */
package com.selrolin.studyeasily.ui.mine.student.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemDetailActivity_ViewBinding implements Unbinder {
    public SystemDetailActivity target;

    @UiThread
    public SystemDetailActivity_ViewBinding(SystemDetailActivity target, View source) {
        this.target = target;

        // Each id must exist in the layout, because a missing one makes the lookup throw with the
        // field name quoted here.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.xrichTxt = Utils.findRequiredViewAsType(source, R.id.xrichTxt, "field 'xrichTxt'", XRichText.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemDetailActivity target = this.target;
        // A repeated unbind throws here, because the first call nulls target before it clears the
        // six fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.xrichTxt = null;
        target.emptyView = null;
        target.refreshLayout = null;
    }
}
