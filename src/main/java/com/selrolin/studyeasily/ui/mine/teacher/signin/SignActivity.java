/*
 * Runs a teacher's course sign-in screen with two pager tabs, sign-in and sign-out, each backed by
 * its own fragment, under a shared header that shows the sign code and the signed-in count.
 * Touching a tab label, pulling to refresh, or the sign-in fragment becoming visible ends in
 * requestSignList or requestSignIn, which call the SignAction presenter. The presenter answers
 * through the SignView callbacks. Those callbacks update the header and pass the result on to the
 * fragment chosen by currentTab. currentTab is the shared state: it picks the fragment that
 * receives results and, through currentTab + 1, which id a refresh asks for.
 */
package com.selrolin.studyeasily.ui.mine.teacher.signin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.SignAction;
import com.selrolin.studyeasily.model.SginDto;
import com.selrolin.studyeasily.model.SignDto;
import com.selrolin.studyeasily.ui.impl.SignView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.base.MyFragmentPagerAdapter;
import com.syrator.garylianglib.util.cusview.CustomViewPager;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 课程签到
 */
public class SignActivity extends UserBaseActivity<SignAction> implements SignView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.sign_in_tv)
    public TextView signInTv;
    @BindView(R.id.sign_out_tv)
    public TextView signOutTv;

    @BindView(R.id.myPager)
    public CustomViewPager myPager;
    @BindView(R.id.sign_num_tv)
    public TextView signNumTv;
    @BindView(R.id.sign_type_tv)
    public TextView signTypeTv;
    @BindView(R.id.sign_type_tv_2)
    public TextView signTypeTv_2;
    @BindView(R.id.tv_sign_code)
    public TextView tvSignCode;
    @BindView(R.id.cardView)
    public CardView cardView;
    @BindView(R.id.dataLl)
    public LinearLayout dataLl;
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Read from the intent and shown as the toolbar title.
     */
    public String classesName;
    public ArrayList<Fragment> fragments;
    public MyFragmentPagerAdapter pagerAdapter;
    /**
     * Index of the selected tab, 0 or 1. Requests send currentTab + 1, so tab 0 asks with
     * activeType 1 (signId) and tab 1 asks with activeType 2 (backId).
     */
    public int currentTab = 0;
    public final int signInTab = 0;
    public final int signOutTab = 1;
    public int tabCount = 2;
    /**
     * Record id used when activeType is 1. It is read from the intent and is 0 if the extra is
     * absent.
     */
    public int signId;
    /**
     * Record id used for any activeType other than 1.
     */
    public int backId;
    /**
     * Code last received in showSgin.
     */
    public String signCode;
    /**
     * 课程章节id
     */
    public int courseChapterId;
    /**
     * Both fragments are kept so that callbacks can reach the one that matches currentTab.
     */
    public SignOutFragment signOutFragment;
    public SignInFragment signInFragment;

    @Override
    public SignAction createPresenter() {
        return new SignAction(this, this);
    }

    @Override
    public int intiLayout() {
        return R.layout.teacher_activity_sign;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;

        // Missing int extras fall back to 0, so a caller that passes no ids makes every request
        // use id 0.
        classesName = getIntent().getStringExtra("classesName");
        signId = getIntent().getIntExtra("signId", 0);
        backId = getIntent().getIntExtra("backId", 0);
        courseChapterId = getIntent().getIntExtra("courseChapterId", 0);

        fTitleTv.setText(classesName);
        // The pager is built before the refresh header is set up, and the pages arrive only after
        // initViewPager's 500 ms delay.
        initViewPager();


        // A white-accented header with 12sp text and no last-refresh time. Load-more is turned
        // off, so only pull-down refresh fires a request.
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setAccentColor(getResources().getColor(R.color.white));
        classicsHeader.setTextSizeTitle(12);
        classicsHeader.setTextSizeTime(12);
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.setStatusBarView(this, topView);
        // The navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack holds the activity through a WeakReference, so the stack does not keep it
        // alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }


    /**
     * Runs for every touch event (down, move, up), so one gesture can switch tabs several times.
     * Returning false leaves the event unconsumed.
     */
    @OnTouch({R.id.sign_in_tv, R.id.sign_out_tv})
    public boolean onTouch(View view) {
        switch (view.getId()) {
            case R.id.sign_in_tv:
                currentTab = signInTab;
                break;
            case R.id.sign_out_tv:
                currentTab = signOutTab;
                break;
        }
        updateTabStyle(currentTab);
        // Jumps without animation. Switching tabs sends no request here; the fragment's visibility
        // change does that.
        myPager.setCurrentItem(currentTab, false);
        return false;
    }

    //初始化视图
    public final void initViewPager() {
        // Fragments are added in tab-constant order, so pager position 0 is sign-in and position 1
        // is sign-out.
        fragments = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            switch (i) {
                case signInTab:
                    signInFragment = new SignInFragment();
                    // The fragment that is not the starting tab is marked as not visible to the
                    // user. With the default currentTab of 0, that is the sign-out fragment.
                    if (currentTab != signInTab) {
                        signInFragment.setUserVisibleHint(false);
                    }
                    fragments.add(signInFragment);

                    break;

                case signOutTab:
                    signOutFragment = new SignOutFragment();
                    if (currentTab != signOutTab) {
                        signOutFragment.setUserVisibleHint(false);
                    }
                    fragments.add(signOutFragment);
                    break;
            }
        }

        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setFragments(fragments);
        updateTabStyle(currentTab);
        // Posts to the main thread's Handler. The pager has no adapter and no pages for 500 ms
        // after init.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myPager.setAdapter(pagerAdapter);
                myPager.setCurrentItem(currentTab, false);
                // A limit equal to tabCount keeps both pages alive while the user switches tabs.
                myPager.setOffscreenPageLimit(tabCount);
            }
        }, 500);
    }

    /**
     * Resets both labels to 14sp with fake bold, then makes the selected label 24sp and not bold.
     * For example, position 1 enlarges the sign-out label and sets the hints to sign_in_hint and
     * sign_out_hint_2.
     */
    public final void updateTabStyle(int position) {
        TextPaint tvSignInPaint = signInTv.getPaint();
        signInTv.setTextSize(14);
        tvSignInPaint.setFakeBoldText(true);
        //进行数据的是否签到与未签到的切换

        TextPaint tvSignOutPaint = signOutTv.getPaint();
        signOutTv.setTextSize(14);
        tvSignOutPaint.setFakeBoldText(true);

        String signType = null;
        String signTypeState = null;
        switch (position) {
            case signInTab:
                signInTv.setTextSize(24);
                tvSignInPaint.setFakeBoldText(false);
                signType = ResUtil.getString(R.string.is_sign_in);
                signTypeState = ResUtil.getString(R.string.no_sign_in);
                break;

            case signOutTab:
                signOutTv.setTextSize(24);
                tvSignOutPaint.setFakeBoldText(false);
                signType = ResUtil.getString(R.string.sign_in_hint);
                signTypeState = ResUtil.getString(R.string.sign_out_hint_2);

                //设置签到与未签到显示
                signTypeTv.setText(ResUtil.getString(R.string.sign_in_hint));
                signTypeTv_2.setText(ResUtil.getString(R.string.sign_out_hint_2));
                break;
        }
        // For a position other than 0 or 1, both strings stay null and the two hint labels show
        // empty text.
        signTypeTv_2.setText(signTypeState);
        signTypeTv.setText(signType);
    }

    @Override
    public void loadView() {
        super.loadView();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshes the current tab: tab 0 asks with activeType 1 and tab 1 with
                // activeType 2.
                requestSignList(currentTab + 1);
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showSgin(SginDto sginDto) {
        //设置2/30
        dataLl.setVisibility(View.VISIBLE);
        emptyView.hide();
        refreshLayout.finishRefresh();

        signCode = sginDto.getData().getCourseSign().getSignCode();
        tvSignCode.setText(signCode);
        String info = sginDto.getData().getSignNum() + "/" + sginDto.getData().getStuNum();
        SpannableString spannableString = new SpannableString(info);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(mContext, R.style.SignTeacher);
        spannableString.setSpan(textAppearanceSpan, 0, info.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        signNumTv.setText(spannableString);//添加进去

        // The student list goes only to the fragment of the tab that is selected when the reply
        // arrives.
        switch (currentTab) {
            case signInTab:
                signInFragment.showStudents(sginDto);
                break;
            case signOutTab:
                signOutFragment.showStudents(sginDto);
                break;
        }
    }

    @Override
    public void showSign(SignDto signDto) {
        emptyView.hide();
        dataLl.setVisibility(View.VISIBLE);

        Intent intent = new Intent(mContext, TeacherSignInCodeActivity.class);
        intent.putExtra("Position", currentTab);
        intent.putExtra("classes", signDto.getData().getClasses());
        intent.putExtra("signCode", signDto.getData().getSignCode());
        startActivity(intent);

    }

    @Override
    public void showSignSaved() {
        emptyView.hide();
        dataLl.setVisibility(View.VISIBLE);

        //移除
        switch (currentTab) {
            case signInTab:
                signInFragment.showNoData();
                break;

            case signOutTab:
                signOutFragment.showNoData();
                break;
        }
    }

    @Override
    public void onError(String msg, int type) {
        emptyView.hide();
        refreshLayout.finishRefresh();
        showToast(msg);
        dataLl.setVisibility(View.VISIBLE);

        switch (currentTab) {
            case signInTab:
                break;

            case signOutTab:

                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is subscribed to the event bus only between onResume and onPause, and this
        // pairs with the registration below.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    /**
     * activeType 1 selects signId; any other value selects backId. With no network, nothing is
     * sent and the offline empty view appears.
     */
    public void requestSignList(int activeType) {
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.loadSignRecord(MySp.getToken(mContext), activeType == 1 ? signId : backId);
        } else {
            showEmptyView();
        }
    }

    /**
     * Starts a sign for courseChapterId with the given type. Offline it shows the same empty view,
     * and that view's retry button reloads the list instead of starting the sign.
     */
    public void requestSignIn(int signType) {
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.initiateSign(MySp.getToken(mContext), courseChapterId, signType);
        } else {
            showEmptyView();
        }
    }

    /**
     * Hides the data area. The retry button repeats requestSignList for the current tab.
     */
    public void showEmptyView() {
        dataLl.setVisibility(View.GONE);
        emptyView.show(false, ResUtil.getString(R.string.network_fault),
                ResUtil.getString(R.string.check_wifi),
                ResUtil.getString(R.string.btn_refresh),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSignList(currentTab + 1);
                    }
                });
    }

}
