/*
 * Binds a CollegeActivity's fields and click handlers to the views under a source root, and undoes
 * that on unbind. The constructor writes each required view into the target's fields. It routes
 * clicks on the back icon and the search layout to target.OnClick. This binding keeps the two
 * clickable views so unbind can detach their listeners, and unbind may succeed only once per
 * instance.
 */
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
	/**
	 * Held until unbind and set to null there, which is how a second unbind call is detected.
	 */
	public CollegeActivity target;

	/**
	 * Kept only so unbind can remove the back icon's click listener after the target's own field
	 * has been cleared.
	 */
	public View backIvView;

	public View searchLayoutView;

	@UiThread
	public CollegeActivity_ViewBinding(final CollegeActivity target, View source) {
		this.target = target;

		View view;
		target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.collegeRv = Utils.findRequiredViewAsType(source, R.id.college_rv, "field 'collegeRv'", RecyclerView.class);
		target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
		target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
		// The back icon is looked up once as a plain View and then cast for the field, so the
		// field and the listener refer to the same object.
		view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'OnClick'");
		target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
		backIvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		// The search layout has no field on the target, so this binding holds the only reference
		// through which its listener can later be removed.
		view = Utils.findRequiredView(source, R.id.search_ll, "method 'OnClick'");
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
		// A second call throws instead of doing nothing, since by then the listener views below
		// are already null.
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
