/*
 * Shows an about page whose rich-text content comes from the AboutAction presenter, and falls back
 * to an empty view with a retry button. On create the activity is added to ActivityStack through a
 * weak reference, and then initPage runs the base-class setup. init starts loadData, which asks
 * the presenter for content only when CheckNetwork reports a connection. The presenter answers
 * through the AboutView callbacks showAbout or onError. Its event bus is registered in onResume
 * and unregistered in onPause.
 */
package com.selrolin.studyeasily.ui.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.AboutAction;
import com.selrolin.studyeasily.model.AboutDto;
import com.selrolin.studyeasily.ui.impl.AboutView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.cusview.richtxtview.XRichText;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

/**
 * description:
 * 关于页面
 */
public class AboutActivity extends UserBaseActivity<AboutAction> implements AboutView{
    /*顶部状态栏的高度*/
    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.x_rich_text)
    public XRichText xRichText;

    @Override
    public int intiLayout() {
        return R.layout.activity_about;
    }

    @Override
    public AboutAction createPresenter() {
        return new AboutAction(this, this);
    }

    @Override
    public void init() {
        super.init();
        // Both base-class context fields point at this activity, so the network check and token
        // read in loadData have a context.
        mContext = mActicity = this;
        loadData();
    }

    public final void loadData(){
        if (CheckNetwork.checkNetwork2(mContext)){
            // Sends the request with the stored token; the result comes back later through
            // showAbout or onError rather than being returned here.
            presenter.loadAbout(MySp.getToken(mContext));
        } else {
            showEmptyView();
        }
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.about));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause and registering again on resume means presenter events reach this
        // page only while it is in the foreground.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    @Override
    public void onError(String msg, int errType) {
        // Errors only produce a toast; the empty view is not shown here, and the rich text keeps
        // whatever it already had.
        showToast(msg);
    }

    @Override
    public void showAbout(AboutDto aboutDto) {
        try {
            // Only the first entry of the about-us list is shown; a null data object or an empty
            // list throws, and the catch turns that into the empty view.
            xRichText.text(aboutDto.getData().getAboutUsList().get(0).getContent());
        } catch (Exception e){
            L.e("lgh", e.toString());
            showEmptyView();
        }
    }

    /**
     * 展示错误页面
     */
    public void showEmptyView(){
        // The retry button runs loadData again, which either sends a new request or, while still
        // offline, calls this method again.
        xRichText.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.firm_net),
                ResUtil.getString(R.string.hint_check),
                ResUtil.getString(R.string.btn_refresh),
                view -> loadData());
    }
}
