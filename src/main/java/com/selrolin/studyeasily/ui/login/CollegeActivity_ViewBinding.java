package com.selrolin.studyeasily.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollegeActivity_ViewBinding implements Unbinder {
	public CollegeActivity target;

	public View backIvView;

	public View searchLayoutView;

	@UiThread
	public CollegeActivity_ViewBinding(final CollegeActivity target, View source) {
		this.target = target;

		View view;
		target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
		target.refreshLayout = Utils.findRequiredViewAsType(source, 2131296968, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.collegeRv = Utils.findRequiredViewAsType(source, 2131297029, "field 'collegeRv'", RecyclerView.class);
		target.searchTv = Utils.findRequiredViewAsType(source, 2131297353, "field 'searchTv'", TextView.class);
		target.searchEt = Utils.findRequiredViewAsType(source, 2131296532, "field 'searchEt'", EditText.class);
		target.emptyView = Utils.findRequiredViewAsType(source, 2131296509, "field 'emptyView'", EmptyView.class);
		view = Utils.findRequiredView(source, 2131296681, "field 'backIv' and method 'OnClick'");
		target.backIv = Utils.castView(view, 2131296681, "field 'backIv'", ImageView.class);
		backIvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131296820, "method 'OnClick'");
		searchLayoutView = view;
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
		CollegeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topView = null;
		target.refreshLayout = null;
		target.collegeRv = null;
		target.searchTv = null;
		target.searchEt = null;
		target.emptyView = null;
		target.backIv = null;

		backIvView.setOnClickListener(null);
		backIvView = null;
		searchLayoutView.setOnClickListener(null);
		searchLayoutView = null;
	}
}
