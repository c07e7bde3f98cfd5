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

	public View getCodeTvView;

	public View nextView;

	public View ivBackView;

	@UiThread
	public ForgotPasswordCodeActivity_ViewBinding(final ForgotPasswordCodeActivity target, View source) {
		this.target = target;

		View view;
		target.getCodeLL = Utils.findRequiredViewAsType(source, 2131296801, "field 'getCodeLL'", LinearLayout.class);
		target.phoneNumberRL = Utils.findRequiredViewAsType(source, 2131297004, "field 'phoneNumberRL'", RelativeLayout.class);
		target.phoneNumberET = Utils.findRequiredViewAsType(source, 2131296529, "field 'phoneNumberET'", EditText.class);
		target.codeRL = Utils.findRequiredViewAsType(source, 2131296988, "field 'codeRL'", RelativeLayout.class);
		target.codeET = Utils.findRequiredViewAsType(source, 2131296523, "field 'codeET'", EditText.class);
		view = Utils.findRequiredView(source, 2131297289, "field 'getCodeTv' and method 'onClick'");
		target.getCodeTv = Utils.castView(view, 2131297289, "field 'getCodeTv'", TextView.class);
		getCodeTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
		view = Utils.findRequiredView(source, 2131296681, "field 'ivBack' and method 'onClick'");
		target.ivBack = Utils.castView(view, 2131296681, "field 'ivBack'", ImageView.class);
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.ivPhone = Utils.findRequiredViewAsType(source, 2131296718, "field 'ivPhone'", ImageView.class);
		target.ivCode = Utils.findRequiredViewAsType(source, 2131296688, "field 'ivCode'", ImageView.class);
		view = Utils.findRequiredView(source, 2131296890, "field 'next' and method 'onClick'");
		target.next = Utils.castView(view, 2131296890, "field 'next'", TextView.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.emptyView = Utils.findRequiredViewAsType(source, 2131296509, "field 'emptyView'", EmptyView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ForgotPasswordCodeActivity target = this.target;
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

		getCodeTvView.setOnClickListener(null);
		getCodeTvView = null;
		nextView.setOnClickListener(null);
		nextView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
