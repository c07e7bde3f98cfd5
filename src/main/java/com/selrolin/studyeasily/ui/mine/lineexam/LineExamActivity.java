/*
 * Hosts a two-page ViewPager, with SendFragment first and SendedFragment second, and a tab strip
 * whose selected state and underline follow the current page. The current page is kept in the
 * static selectedTab, which both tab touches and the pager's page-change listener update and which
 * finish resets to 0. initViewPager builds the fragments and the adapter, marks the tab strip at
 * once, and attaches the adapter only after a 500 ms delay. The title is chosen from the intent's
 * "type" extra.
 */
package com.selrolin.studyeasily.ui.mine.lineexam;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.base.MyFragmentPagerAdapter;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LineExamActivity extends UserBaseActivity {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.one_tv)
    public TextView oneTv;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.re_one_ll)
    public LinearLayout reOneLl;
    @BindView(R.id.two_tv)
    public TextView twoTv;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.re_two_ll)
    public LinearLayout reTwoLl;
    @BindView(R.id.suspension_bar)
    public LinearLayout suspensionBar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.loading)
    public LinearLayout loading;


    //==============参数区域===============

    public int pageCount = 2;
    /**
     * One entry for each case the build loop matches, in page order.
     */
    public ArrayList<Fragment> fragments;
    public MyFragmentPagerAdapter pagerAdapter;

    public SendFragment sendFragment;
    public SendedFragment sendedFragment;
    /**
     * Static, so every instance shares the value and it outlives the activity; finish sets it back
     * to 0.
     */
    public static int selectedTab = 0;
    /**
     * Used both in comparisons with selectedTab and as case labels in initViewPager; being final
     * with constant values lets them serve as switch labels.
     */
    public final int firstTab = 0;
    public final int secondTab = 1;
    /**
     * Set to the selected page position plus one, e.g. page 1 gives 2; the starting value 1
     * matches page 0.
     */
    public int type = 1;


    //=============Activity生命周期==============

    @Override
    public int intiLayout() {
        return R.layout.activity_line_exam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //=============父类==========

    @Override
    public void init() {
        super.init();
        initViewPager();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        toolbar.setNavigationIcon(R.mipmap.arrow_return_black);
        // A "type" extra of 1 selects the sent title; any other value, including a missing extra
        // read as 0, selects the drafts title.
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleTv.setText(ResUtil.getString(R.string.sendeded));
        } else {
            titleTv.setText(ResUtil.getString(R.string.drafts));
        }
        mImmersionBar.setStatusBarView(this, topView);

        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        super.initView();
        loadView();
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    //===============控件==============

    @OnTouch({R.id.re_one_ll, R.id.re_two_ll})
    public boolean onTouch(View view) {
        // Only the two tab ids change selectedTab; the listener runs for each touch event, so
        // setCurrentItem is repeated with the same page during one gesture.
        switch (view.getId()) {
            case R.id.re_one_ll:
                selectedTab = 0;
                break;
            case R.id.re_two_ll:
                selectedTab = 1;
                break;
        }
        viewPager.setCurrentItem(selectedTab);
        // Returning false leaves the touch event unconsumed.
        return false;
    }


    //=============Viewpager区域============
    public final void initViewPager() {
        fragments = new ArrayList<>();
        // pageCount sets how many positions are tried, but only 0 and 1 have cases, so a larger
        // value adds no fragments.
        for (int i = 0; i < pageCount; i++) {
            switch (i) {
                case firstTab:
                    sendFragment = new SendFragment();
                    if (selectedTab != secondTab)
                        sendFragment.setUserVisibleHint(false);
                    fragments.add(sendFragment);
                    break;
                case secondTab:
                    sendedFragment = new SendedFragment();
                    if (selectedTab != firstTab)
                        sendedFragment.setUserVisibleHint(false);
                    fragments.add(sendedFragment);
                    break;
            }

        }
        //viewpager开始添加view
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // Keeps selectedTab, type and the tab strip in step with swipes as well as with tab
        // touches.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                L.e("xx", "onPageSelected " + position);
                type = position + 1;
                selectedTab = position;
                switchTab(selectedTab);

            }
        });
        pagerAdapter.setFragments(fragments);
        // Marks the tab strip before the adapter is attached, so the strip shows the stored tab
        // during the delay.
        switchTab(selectedTab);

        // The adapter, starting page and offscreen limit are applied 500 ms later; until then the
        // pager has no adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(selectedTab);
                // A limit of 4 exceeds the two pages, so both fragments stay attached once they
                // are created.
                viewPager.setOffscreenPageLimit(4);
            }
        }, 500);
    }


    public final void switchTab(int selectedTab) {
        // Both tabs are cleared first and then one is selected, so at most one underline is
        // visible; a value other than 0 or 1 leaves both cleared.
        setTabState(reOneLl, view1, false, View.INVISIBLE);
        setTabState(reTwoLl, view2, false, View.INVISIBLE);

        switch (selectedTab) {
            case 0:
                setTabState(reOneLl, view1, true, View.VISIBLE);
                break;
            case 1:
                setTabState(reTwoLl, view2, true, View.VISIBLE);
                break;
        }
    }


    public void setTabState(View statsTab, View statsLine, boolean b, int visibility) {
        // The selected state goes on both the tab and its line, while only the line's visibility
        // changes.
        statsTab.setSelected(b);
        statsLine.setSelected(b);
        statsLine.setVisibility(visibility);
    }


    @Override
    public void finish() {
        // Resetting the static tab here makes the next launch open on the first page.
        selectedTab = 0;
        super.finish();
    }
}
