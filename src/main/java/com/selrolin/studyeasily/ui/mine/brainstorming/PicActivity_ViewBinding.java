/*
 * Binds PicActivity's top spacer, toolbar and PhotoView from the inflated layout into the
 * activity's fields, and unbind nulls them again. No click listeners are attached here.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.studyeasily.R;

import uk.co.senab.photoview.PhotoView;

public class PicActivity_ViewBinding implements Unbinder {
    public PicActivity target;

    @UiThread
    public PicActivity_ViewBinding(PicActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws, and the message names the field.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PicActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topView = null;
        target.toolbar = null;
        target.photoView = null;
    }
}
