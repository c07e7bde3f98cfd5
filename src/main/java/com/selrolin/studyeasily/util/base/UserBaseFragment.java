package com.selrolin.studyeasily.util.base;

import com.gyf.barlibrary.ImmersionBar;
import com.selrolin.studyeasily.actions.BaseAction;
import com.syrator.garylianglib.util.base.BaseFragment;

/**
 * Base of the app's fragments: the presenter from createPresenter(), made in initFragment()
 * before the set-up hooks run.
 */
public abstract class UserBaseFragment<P extends BaseAction> extends BaseFragment {
    public P presenter;

    public abstract P createPresenter();

    @Override
    public void initFragment() {
        presenter = createPresenter();
        super.initFragment();
    }

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }
}
