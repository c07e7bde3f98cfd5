/*
 * Connects a ForgotPasswordActivity to its layout. The constructor looks up every required view by
 * id, stores it in the activity's fields, and sends clicks on the eye icon, back icon and confirm
 * button to target.onClick. unbind reverses this by nulling those fields and removing the three
 * listeners through the references this object kept. The target field marks whether the binding is
 * still live, so unbind can succeed only once.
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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
	public ForgotPasswordActivity target;

	/**
	 * These three View fields hold the clickable views, so unbind can still detach their listeners
	 * after the activity's typed fields are nulled.
	 */
	public View passwordShowIvView;

	public View ivBackView;

	public View confirmView;

	@UiThread
	public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
		this.target = target;

		View view;
		target.setPasswordLL = Utils.findRequiredViewAsType(source, R.id.set_password_ll, "field 'setPasswordLL'", LinearLayout.class);
		target.passwordRL = Utils.findRequiredViewAsType(source, R.id.password_rl, "field 'passwordRL'", RelativeLayout.class);
		target.passwordET = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordET'", EditText.class);
		// Looked up once and reused for both the typed field and the listener, so both refer to
		// the same instance.
		view = Utils.findRequiredView(source, R.id.password_show_iv, "field 'passwordShowIv' and method 'onClick'");
		target.passwordShowIv = Utils.castView(view, R.id.password_show_iv, "field 'passwordShowIv'", ImageView.class);
		passwordShowIvView = view;
		// The debouncing listener forwards clicks to onClick, which tells the three clickable
		// views apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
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
		// Bound as a field only; it gets no click handling.
		target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
		target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
		confirmView = view;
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
		ForgotPasswordActivity target = this.target;
		// Throws on a second call, because the listener views below would already be null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.setPasswordLL = null;
		target.passwordRL = null;
		target.passwordET = null;
		target.passwordShowIv = null;
		target.topView = null;
		target.ivBack = null;
		target.ivPassword = null;
		target.confirm = null;
		target.emptyView = null;

		// The kept View references still point to the same views, so listeners can be removed
		// after the activity's fields are cleared.
		passwordShowIvView.setOnClickListener(null);
		passwordShowIvView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
