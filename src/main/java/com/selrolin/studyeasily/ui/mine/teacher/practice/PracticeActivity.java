/*
 * Hosts two exercise lists, `SendPraFragment` at index 0 and `SendedPraFragment` at index 1, in a
 * `ViewPager` with two tab headers. Touching a header or swiping sets the static `currentTab`, and
 * `updateTabState` redraws the selected header and its indicator. The pager's adapter is attached
 * 500 ms after `init`, and the pager is then moved to `currentTab`. `currentTab` and
 * `courseChapterId` are static, so all instances share them; `finish` resets the tab to the first
 * one.
 */
package com.selrolin.studyeasily.ui.mine.teacher.practice;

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

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.base.MyFragmentPagerAdapter;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PracticeActivity extends UserBaseActivity {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.tv_title)
    public TextView titleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.re_one_ll)
    public LinearLayout reOneLl;
    @BindView(R.id.re_two_ll)
    public LinearLayout reTwoLl;
    @BindView(R.id.suspension_bar)
    public LinearLayout suspensionBar;
    @BindView(R.id.loading)
    public LinearLayout loading;
    @BindView(R.id.tv_one)
    public TextView oneTv;
    @BindView(R.id.view_1)
    public View view1;
    @BindView(R.id.tv_two)
    public TextView twoTv;
    @BindView(R.id.view_2)
    public View view2;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public ArrayList<Fragment> fragments;
    /**
     * Set to the selected page index plus one, so 1 or 2 after any swipe.
     */
    public int type = 1;

    public SendPraFragment sendFragment;
    public SendedPraFragment sendedFragment;
    public int pageCount = 2;
    public final int firstTab = 0x00;
    public final int secondTab = 0x01;
    /**
     * Static, so it outlives the activity instance until `finish` resets it.
     */
    public static int currentTab = 0x00;
    public MyFragmentPagerAdapter pagerAdapter;
    /**
     * Static value taken from the intent in `initTitlebar`; a missing extra gives 0, replacing the
     * initial -1.
     */
    public static int courseChapterId=-1;
    @Override
    public int intiLayout() {
        return R.layout.activity_teacher;
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        toolbar.setNavigationIcon(R.drawable.icon_left_back);
        getIntent().getIntExtra("type", 0);
        courseChapterId = getIntent().getIntExtra("courseChapterId", 0);

        titleTv.setText(ResUtil.getString(R.string.tt_prac));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initView() {
        super.initView();
        loadView();
    }

    @Override
    public void init() {
        super.init();
        initViewPager();
    }

    /**
     * Returns false, so the touch is not consumed and the header's normal touch handling still
     * runs.
     */
    @OnTouch({R.id.re_one_ll, R.id.re_two_ll})
    public boolean onTouch(View view) {
        switch (view.getId()) {
            case R.id.re_one_ll:
                currentTab = firstTab;
                break;
            case R.id.re_two_ll:
                currentTab = secondTab;
                break;
        }
        // Moving the pager fires `onPageSelected`, which redraws the indicators.
        viewPager.setCurrentItem(currentTab);
        return false;
    }

    public static MyFragmentPagerAdapter getPagerAdapter(PracticeActivity theClass) {
        return theClass.pagerAdapter;
    }

    /**
     * Creates the fragments in index order, matching `firstTab`/`secondTab`. Whichever page is not
     * the current one gets a false visibility hint before it is added.
     */
    public final void initViewPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            switch (i) {
                case 0:
                    sendFragment = new SendPraFragment();
                    if (currentTab != firstTab) {
                        sendFragment.setUserVisibleHint(false);
                    }
                    fragments.add(sendFragment);
                    break;
                case 1:
                    sendedFragment = new SendedPraFragment();
                    if (currentTab != secondTab) {
                        sendedFragment.setUserVisibleHint(false);
                    }
                    fragments.add(sendedFragment);
                    break;
            }
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                L.e("xx", "onPageSelected " + position);
                // Example: swiping to page 1 sets `type` to 2 and `currentTab` to 1, then
                // highlights the second header.
                type = position + 1;
                currentTab = position;
                selectTab(PracticeActivity.this, currentTab);
            }

        });

        pagerAdapter.setFragments(fragments);
        // Draws the indicators from `currentTab` right away, before the adapter is attached.
        updateTabState(currentTab);
        // Attaches the adapter after a 500 ms delay. The `setCurrentItem` that follows restores
        // `currentTab`, because a fresh adapter otherwise starts at page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //更换数据
                viewPager.setAdapter(PracticeActivity.getPagerAdapter(PracticeActivity.this));
                viewPager.setCurrentItem(currentTab);//更换完数据把pager再返回原来位置
                // The limit of 4 exceeds the two pages, so both fragments stay alive when off
                // screen.
                viewPager.setOffscreenPageLimit(4);
            }
        }, 500);

    }

    public static void selectTab(PracticeActivity theClass, int currentTab) {
        theClass.updateTabState(currentTab);
    }

    /**
     * Clears both tabs first, then selects the one at `pos`. A `pos` other than 0 or 1 leaves both
     * cleared.
     */
    public final void updateTabState(int pos) {
        setTabState(reOneLl, view1, false, View.INVISIBLE);
        setTabState(reTwoLl, view2, false, View.INVISIBLE);
        switch (pos) {
            case firstTab:
                setTabState(reOneLl, view1, true, View.VISIBLE);
                break;
            case secondTab:
                setTabState(reTwoLl, view2, true, View.VISIBLE);
                break;

        }
    }

    /**
     * The selected state goes on both the header container and the indicator, so their selector
     * drawables change together.
     */
    public void setTabState(View indicatorContainer, View indicator, boolean select, int visibility) {
        indicatorContainer.setSelected(select);
        indicator.setSelected(select);
        indicator.setVisibility(visibility);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void finish() {
        // Resets the shared tab before finishing, so the next launch opens on the first tab.
        currentTab = firstTab;
        super.finish();
    }

}
