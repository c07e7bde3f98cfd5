/*
 * Shows a one-time, swipeable run of three full-screen images and sends the user to LoginActivity
 * when the adapter reports a click. init marks the guide as shown and fills guideImageIds, and
 * initView hands that list to the adapter, so init has to run before initView or the adapter gets
 * a null list. Pressing back here ends the whole app instead of returning to the splash screen.
 */
package com.selrolin.studyeasily.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.GuideAdapter;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class GuidePageActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.guidePagerRv)
    public RecyclerView guidePagerRv;
    public GuideAdapter guideAdapter;
    /**
     * Drawable resource IDs for the pages, in display order; filled by init and passed unchanged
     * to the adapter.
     */
    public List<Integer> guideImageIds;
    @Override
    public int intiLayout() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initPage();
    }

    @Override
    public void init() {
        super.init();
        // The flag is saved as soon as the guide starts, not when it ends, so SplashActivity skips
        // the agreement dialog and this guide on every later launch even if the user leaves
        // partway through.
        MySp.setGuideShown(getApplicationContext(),true);
        guideImageIds = new ArrayList<>();
        guideImageIds.add(R.drawable.gui_one);
        guideImageIds.add(R.drawable.gui_two);
        guideImageIds.add(R.drawable.gui_three);
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // Full screen with a transparent bar and dark status icons, so the images can fill the
        // whole display.
        mImmersionBar.fullScreen(true).statusBarDarkFont(true).transparentBar().init();
    }

    @Override
    public void initView() {
        super.initView();

        guideAdapter = new GuideAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The snap helper makes the horizontal list settle on one whole image per swipe, so it
        // behaves like a pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(guidePagerRv);
        guidePagerRv.setLayoutManager(layoutManager);

        guidePagerRv.setAdapter(guideAdapter);
        guideAdapter.setNewData(guideImageIds);
        guideAdapter.setClickListener(new GuideAdapter.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(GuidePageActivity.this, LoginActivity.class);
                // SplashActivity sends the same isLead extra, so LoginActivity gets it on both
                // routes in.
                intent.putExtra("isLead", true);
                startActivity(intent);
                // Cleared before finish() so the base activity sees false while this activity
                // closes.
                isNeedAnim = false;
                finish();
            }
        });

        // Permissions are checked only when the base class's isNeedCheck flag is set, using its
        // needPermissions list.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    @Override
    public void loadView() {
        super.loadView();
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // SplashActivity has already finished itself when it opened this guide, so back empties
        // the activity stack and kills the process rather than showing an empty screen.
        ActivityStack.getInstance().removeAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
