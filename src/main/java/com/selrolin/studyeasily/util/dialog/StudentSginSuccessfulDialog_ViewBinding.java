/*
 * Connects a StudentSginSuccessfulDialog to its layout. The constructor finds the confirm, delete
 * and title views in the given root and stores them in the dialog's fields, and taps on confirm
 * and delete go to the dialog's OnClick. unbind reverses all of this and may run only once per
 * binding.
 */
package com.selrolin.studyeasily.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

public class StudentSginSuccessfulDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind tells that it
     * has already run, and a second call throws.
     */
    public StudentSginSuccessfulDialog target;

    @UiThread
    public StudentSginSuccessfulDialog_ViewBinding(StudentSginSuccessfulDialog target, View source) {
        this.target = target;

        View view;
        // Throws if confirm_tv is absent from source; the quoted text only names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'OnClick'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        // The raw View is kept so unbind can still detach the listener after the dialog's typed
        // field has been nulled.
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'OnClick'");
        target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentSginSuccessfulDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.confirmTv = null;
        target.deleteIv = null;
        target.titleTv = null;

        // Listeners are removed so the views no longer call into the dialog after unbinding.
        confirmView.setOnClickListener(null);
        confirmView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }

    public View confirmView;
    public View deleteView;
}
