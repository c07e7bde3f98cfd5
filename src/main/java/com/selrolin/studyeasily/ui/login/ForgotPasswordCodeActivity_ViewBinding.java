/*
 * Attaches a ForgotPasswordCodeActivity to its layout. Each required view found under the source
 * root is written into the matching activity field. Clicks on the get-code text, back icon and
 * next button all reach target.onClick through debouncing listeners. unbind undoes this by nulling
 * the fields and removing those three listeners through the View references kept here, and it can
 * succeed only once per binding.
 */
package com.selrolin.studyeasily.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;

public class ForgotPasswordCodeActivity_ViewBinding implements Unbinder {
	public ForgotPasswordCodeActivity target;

	/**
	 * Kept only so unbind can detach the listeners, since the activity's own fields are already
	 * null by then.
	 */
	public View getCodeTvView;

	public View nextView;

	public View ivBackView;

	@UiThread
	public ForgotPasswordCodeActivity_ViewBinding(final ForgotPasswordCodeActivity target, View source) {
		this.target = target;

		View view;
		target.getCodeLL = Utils.findRequiredViewAsType(source, R.id.get_code_ll, "field 'getCodeLL'", LinearLayout.class);
		target.phoneNumberRL = Utils.findRequiredViewAsType(source, R.id.phone_number_rl, "field 'phoneNumberRL'", RelativeLayout.class);
		target.phoneNumberET = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberET'", EditText.class);
		target.codeRL = Utils.findRequiredViewAsType(source, R.id.code_rl, "field 'codeRL'", RelativeLayout.class);
		target.codeET = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeET'", EditText.class);
		// The view is found once, stored as the typed field and then given the listener, so both
		// refer to the same view.
		view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
		target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
		getCodeTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The status bar spacer is looked up as a plain View, with no cast and no listener.
		target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
		view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'onClick'");
		target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The phone and code icons are bound as fields only; clicks on them are not handled.
		target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
		target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
		target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ForgotPasswordCodeActivity target = this.target;
		// Throws if the binding was already cleared, because the listener views would then be
		// null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.getCodeLL = null;
		target.phoneNumberRL = null;
		target.phoneNumberET = null;
		target.codeRL = null;
		target.codeET = null;
		target.getCodeTv = null;
		target.topView = null;
		target.ivBack = null;
		target.ivPhone = null;
		target.ivCode = null;
		target.next = null;
		target.emptyView = null;

		// Removing the listeners stops these views from forwarding clicks to the activity after
		// unbind.
		getCodeTvView.setOnClickListener(null);
		getCodeTvView = null;
		nextView.setOnClickListener(null);
		nextView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
