/*
 * Connects AuthIdentifyActivity to its inflated layout. The constructor finds each required view
 * by id, stores it in the activity's public fields, and gives seven clickable views a debouncing
 * listener that calls target.OnClick. The clickable views are also kept in this object, so unbind
 * can detach their listeners and then null every field it set. The binding works once: construct
 * it first, and call unbind at most once.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;

public class AuthIdentifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind uses null to detect a second call.
     */
    public AuthIdentifyActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener. The submit view and the
     * two iv_m_* views exist only here, since the activity has no fields for them.
     */
    public View ivFrontView;
    public View tvFrontView;
    public View ivBackView;
    public View tvBackView;
    public View submitView;
    public View frontCaptureView;
    public View backCaptureView;

    @UiThread
    public AuthIdentifyActivity_ViewBinding(AuthIdentifyActivity target,View source){
        this.target = target;
        // A required lookup fails with an exception that names the given description if the id is
        // missing from the layout.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'",TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",Toolbar.class);
        target.llDdCardInfoPar = Utils.findRequiredViewAsType(source, R.id.ll_dd_card_info_par, "field 'llDdCardInfoPar'",LinearLayout.class);
        target.llIdCardFrontResult = Utils.findRequiredViewAsType(source, R.id.ll_id_card_front_result, "field 'llIdCardFrontResult'",LinearLayout.class);
        target.llIdCardBackResult = Utils.findRequiredViewAsType(source, R.id.ll_id_card_back_result, "field 'llIdCardBackResult'",LinearLayout.class);
        target.tvDdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_dd_card_number, "field 'tvDdCardNumber'",TextView.class);
        target.tvIdCardUsername = Utils.findRequiredViewAsType(source, R.id.tv_id_card_username, "field 'tvIdCardUsername'",TextView.class);
        View view;
        // One lookup serves both the ivFront field and the click method. castView checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'OnClick'");
        target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
        ivFrontView = view;
        // The debouncing listener suppresses rapid repeated clicks, so one tap opens the camera
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.ivFrontResult = Utils.findRequiredViewAsType(source, R.id.iv_front_result, "field 'ivFrontResult'",ImageView.class);
        target.tvForntResult = Utils.findRequiredViewAsType(source, R.id.tv_forn_result, "field 'tvForntResult'",TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_front, "field 'tvFront' and method 'OnClick'");
        target.tvFront = Utils.castView(view, R.id.tv_front, "field 'tvFront'", TextView.class);
        tvFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_card_side_back, "field 'ivCardSideBack' and method 'OnClick'");
        target.ivCardSideBack = Utils.castView(view, R.id.iv_card_side_back, "field 'ivCardSideBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.ivBackResult = Utils.findRequiredViewAsType(source, R.id.iv_back_result, "field 'ivBackResult'",ImageView.class);
        target.tvBackResult = Utils.findRequiredViewAsType(source, R.id.tv_back_result, "field 'tvBackResult'",TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_id_side_back, "field 'tvIdSideBack' and method 'OnClick'");
        target.tvIdSideBack = Utils.castView(view, R.id.tv_id_side_back, "field 'tvIdSideBack'",TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // Only the click is bound for submit; OnClick sends it to goToFaceAuth.
        view = Utils.findRequiredView(source,R.id.submit,"method 'OnClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // The iv_m_front and iv_m_back views have only click bindings. OnClick treats them the
        // same as the other front and back controls.
        view = Utils.findRequiredView(source,R.id.iv_m_front,"method 'OnClick'");
        frontCaptureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.iv_m_back,"method 'OnClick'");
        backCaptureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthIdentifyActivity activity = target;
        // A second unbind call throws instead of quietly doing nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeat call fails at the check above.
        target = null;
        activity.topView = null;
        activity.fTitleTv = null;
        activity.toolbar = null;
        activity.llDdCardInfoPar = null;
        activity.llIdCardFrontResult = null;
        activity.llIdCardBackResult = null;
        activity.tvDdCardNumber = null;
        activity.tvIdCardUsername = null;
        activity.ivFront = null;
        activity.ivFrontResult = null;
        activity.tvForntResult = null;
        activity.tvFront = null;
        activity.ivCardSideBack = null;
        activity.ivBackResult = null;
        activity.tvBackResult = null;
        activity.tvIdSideBack = null;

        // Removing the listeners stops clicks from reaching the activity after the fields are
        // nulled.
        ivFrontView.setOnClickListener(null);
        ivFrontView = null;
        tvFrontView.setOnClickListener(null);
        tvFrontView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        frontCaptureView.setOnClickListener(null);
        frontCaptureView = null;
        backCaptureView.setOnClickListener(null);
        backCaptureView = null;
    }
}
