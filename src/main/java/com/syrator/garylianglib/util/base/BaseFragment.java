package com.syrator.garylianglib.util.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of the fragments: setup hooks (init, initView, loadView, run by initialize() from
 * initFragment()) and visibility callbacks for pages of a ViewPager, which tell when the page is
 * first shown and each time it is shown or left.
 */
public class BaseFragment extends RxFragment {
    public Context mContext;
    public Activity mActivity;
    public ImmersionBar mImmersionBar;
    private View createdView;
    private boolean firstVisible = true;
    private boolean fragmentVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    /** Sets up the status bar and runs initialize(); called by subclasses from onCreateView. */
    public void initFragment() {
        mImmersionBar = ImmersionBar.with(this);
        initialize();
    }

    public void initialize() {
        init();
        initView();
        loadView();
    }

    public void init() {
    }

    public void initView() {
    }

    public void loadView() {
    }

    /** Title bar hook for fragments that run it from their own initialize(). */
    public void initTitleBar() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (createdView == null) {
            createdView = view;
            if (getUserVisibleHint()) {
                becomeVisible();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (createdView == null) {
            return;
        }
        if (isVisibleToUser) {
            becomeVisible();
        } else if (fragmentVisible) {
            fragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    private void becomeVisible() {
        if (firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        fragmentVisible = true;
        onFragmentVisibleChange(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        createdView = null;
        fragmentVisible = false;
    }

    /** The page is shown for the first time. */
    public void onFragmentFirstVisible() {
    }

    /** The page was shown (true) or left (false). */
    public void onFragmentVisibleChange(boolean isVisible) {
    }

    public void jumpActivityNotFinish(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public void showToast(String text) {
        Toast.makeText(mContext.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void onDestroy() {
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
