/*
 * Binds the activity's annotated fields to views found in the source view and connects three views
 * to its OnClick method. The constructor fills each field, and for the video, delete and submit
 * views it also sets a debouncing listener that forwards the tapped view to OnClick. unbind
 * reverses this: it nulls every field and detaches the three listeners, and it can run only once
 * per binding.
 */
package com.selrolin.studyeasily.ui.mine.teacher.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class AddPracticalOperationActivity_ViewBinding implements Unbinder {

    public AddPracticalOperationActivity target;

    /**
     * Keep the views that received click listeners so that unbind can detach them later.
     */
    public View view2131297256;
    public View view2131296735;
    public View view2131296696;

    @UiThread
    public AddPracticalOperationActivity_ViewBinding(AddPracticalOperationActivity target, View source) {
        // The target is stored so that unbind can clear its fields; a null target marks the
        // binding as released.
        this.target = target;

        // Required lookups fail with an error that quotes the description string when the view is
        // missing or has the wrong type.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pictureRv = Utils.findRequiredViewAsType(source, R.id.picture_rv, "field 'pictureRv'", RecyclerView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        target.stepsEt = Utils.findRequiredViewAsType(source, R.id.steps_et, "field 'stepsEt'", EditText.class);
        target.attentionEt = Utils.findRequiredViewAsType(source, R.id.attention_et, "field 'attentionEt'", EditText.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.vidoe_iv, "field 'vidoeIv' and method 'OnClick'");
        target.vidoeIv = Utils.castView(view, R.id.vidoe_iv, "field 'vidoeIv'", ImageView.class);
        view2131296735 = view;
        // The debouncing listener filters rapid repeated taps before forwarding the view to
        // OnClick, where its id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'OnClick'");
        target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        view2131296696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        // The submit view gets only a click handler and no field in the activity.
        view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
        view2131297256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is taken because the field is nulled before the views are cleared; a second
        // call throws instead.
        AddPracticalOperationActivity target = this.target;
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topView = null;
        target.fTitleTv = null;
        target.toolbar = null;
        target.pictureRv = null;
        target.contentEt = null;
        target.stepsEt = null;
        target.attentionEt = null;
        target.vidoeIv = null;
        target.deleteIv = null;
        target.emptyView = null;

        // Removing the listeners stops the views from keeping the released activity reachable
        // through the forwarding closures.
        view2131296735.setOnClickListener(null);
        view2131296735 = null;
        view2131296696.setOnClickListener(null);
        view2131296696 = null;
        view2131297256.setOnClickListener(null);
        view2131297256 = null;
    }
}
