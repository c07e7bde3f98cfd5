/*
 * Shows one course's detail screen: a cover image, a title, three fragment pages in a pager and
 * bottom buttons whose visibility and text follow the course status. init reads the course id from
 * the intent and builds the pages. The directory page, on first becoming visible, calls
 * loadCourseDetail. The presenter answers through showCourseDetail, showCourseEmpty or onError,
 * which feed the fragments and set courseStatus. courseStatus then drives updateEnterVisibility,
 * the buy bar and OnClick's routing to the chapter screen, the order screen or a direct enrolment,
 * while the chosen tab lives in a static field shared by every instance and reset only in finish.
 */
package com.selrolin.studyeasily.ui.cat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.selrolin.studyeasily.actions.CourseDetailsAction;
import com.selrolin.studyeasily.model.BuyPost;
import com.selrolin.studyeasily.model.CourseDetailDto;
import com.selrolin.studyeasily.ui.impl.CourseDetailsView;
import com.selrolin.studyeasily.ui.mine.CourseChapterActivity;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.base.MyFragmentPagerAdapter;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.CustomViewPager;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.PriceUtils;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CourseDetailsActivity extends UserBaseActivity<CourseDetailsAction> implements
        CourseDetailsView {

    //当前选中的标签页，finish时重置为0
    public static int selectedTab = 0;
    /**
     * The three tab constants serve as pager page indices and as switch case labels, so they must
     * stay constant-initialised finals for the switches in initViewPager, onTouch and selectTab to
     * compile. Their values must also match the order in which pages are added.
     */
    public final int directoryTab = 0;
    public final int infoTab = 1;
    public final int teacherTab = 2;
    /**
     * Number of pages built by initViewPager, also used as the pager's offscreen limit; with three
     * pages that keeps every page alive once created.
     */
    public int tabCount = 3;

    public MyFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;

    public CourseDirectoryFragment directoryFragment;
    public CourseInfoFragment infoFragment;
    public TeacherDetailFragment teacherFragment;

    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.course_tab_tv_1)
    public TextView courseTabTv_1;

    @BindView(R.id.course_tab_tv_2)
    public TextView courseTabTv_2;

    @BindView(R.id.course_tab_tv_3)
    public TextView courseTabTv_3;

    @BindView(R.id.my_pager)
    public CustomViewPager myPager;

    @BindView(R.id.cover_image_iv)
    public ImageView coverImageIv;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.data_ll)
    public LinearLayout dataLL;

    //课程空
    @BindView(R.id.no_data_ll)
    public LinearLayout noDataLL;

    @BindView(R.id.enter_tv)
    public TextView enterTv;

    @BindView(R.id.tv_buy)
    public TextView tvBuy;

    /**
     * Set only by showCourseDetail; both click branches read its name, teacher name or price, so
     * they rely on a detail having loaded.
     */
    public CourseDetailDto.DataBean.CourseBean course;
    /**
     * Course id from the launching intent, falling back to 5 when the extra is absent; it is sent
     * with every detail, enrolment and navigation request.
     */
    public int id;
    public String name;

    /**
     * Starts at 0, which matches none of the statuses checked by updateEnterVisibility, the buy
     * bar or OnClick's join branch; it is set from the loaded course or forced to 4 by
     * showCourseEmpty.
     */
    public int courseStatus;

    @Override
    public int intiLayout() {
        return R.layout.activity_course_details;
    }

    @Override
    public void init() {
        super.init();

        id = getIntent().getIntExtra("id", 5);
        mActicity = this;
        mContext = this;

        initViewPager();
        // The label is chosen once here from the login state stored in MySp.
        enterTv.setText(ResUtil.getString(MySp.isLogin(mContext) ? R.string.go_learn:R.string.join_now));
    }


    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.setStatusBarView(this, topView);
        //实现沉浸式效果
        toolbar.setNavigationOnClickListener(v -> finish());

        fTitleTv.setSelected(true);
    }

    @Override
    public void onError(String msg, int flag) {
        // Any error, whatever msg or flag, swaps the content area for the no-data layout, hides
        // the buy bar and resets the title to the generic string.
        dataLL.setVisibility(View.GONE);
        tvBuy.setVisibility(View.GONE);
        noDataLL.setVisibility(View.VISIBLE);
        fTitleTv.setText(ResUtil.getString(R.string.course_details));
    }

    @Override
    public void showCourseMessage(String msg) {
    }

    @Override
    public void showCourseDetail(CourseDetailDto dto) {
        // Fans one response out: the chapter list to the directory page, content and hours to the
        // info page, and the course to the teacher page. The fragments are created in
        // initViewPager, so these calls reach existing objects even before the pager has attached
        // them.
        emptyView.hide();
        course = dto.getData().getCourse();
        name = dto.getData().getCourse().getName();
        fTitleTv.setText(name);
        //设置课程封面
        GlideUtil.setImage(mContext, dto.getData().getCourse().getCoverImage(), coverImageIv, R.mipmap.default_load);
        directoryFragment.setData(dto.getData().getCourseChapterList());
        infoFragment.setCourseInfo(dto.getData().getCourse().getContent(),
                dto.getData().getCourse().getHours());
        teacherFragment.setCourse(dto.getData().getCourse());
        courseStatus = dto.getData().getCourse().getStatus();
        updateEnterVisibility();
        //底部报名状态
        tvBuy.setVisibility(courseStatus == 4 || courseStatus == 5 ? View.VISIBLE : View.GONE);
        if (courseStatus == 4) {
            tvBuy.setText(ResUtil.getString(R.string.join_now));
        } else if (courseStatus == 5) {
            tvBuy.setText(ResUtil.getString(R.string.buy_now) + PriceUtils.formatPrice(dto.getData().getCourse().getPrice().doubleValue()));
        }

    }

    @Override
    public void showCourseEmpty() {
        // Forcing status 4 makes a tap on the buy bar take the join branch in OnClick; only the
        // label changes here, and the bar's visibility is left as it was.
        courseStatus = 4;
        tvBuy.setText(ResUtil.getString(R.string.join_now));
    }

    /**
     * Creates one fragment per tab in index order, clears the user-visible hint on every page
     * except the remembered selectedTab, and highlights that tab at once. The adapter is attached
     * only 500 ms later through a Handler on the calling thread, so the pager shows no pages in
     * between; setCurrentItem with false then jumps straight to the remembered page.
     */
    public final void initViewPager() {
        //初始化viewPager
        fragments = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            switch (i) {
                case directoryTab:
                    directoryFragment = new CourseDirectoryFragment();
                    if (selectedTab != 0) {
                        directoryFragment.setUserVisibleHint(false);
                    }
                    fragments.add(directoryFragment);
                    break;
                case infoTab:
                    infoFragment = new CourseInfoFragment();
                    if (selectedTab != 1) {
                        infoFragment.setUserVisibleHint(false);
                    }
                    fragments.add(infoFragment);
                    break;
                case teacherTab:
                    teacherFragment = new TeacherDetailFragment();
                    if (selectedTab != 2) {
                        teacherFragment.setUserVisibleHint(false);
                    }
                    fragments.add(teacherFragment);
                    break;
            }
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setFragments(fragments);
        selectTab(selectedTab);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myPager.setAdapter(pagerAdapter);
                myPager.setCurrentItem(selectedTab, false);
                //设置初始选中条目索引
                myPager.setOffscreenPageLimit(tabCount);
                //这个各个内容页的个数，方便缓存
            }
        }, 500);
    }

    /**
     * Runs for every touch event on a tab, not just a tap, because the binding forwards each
     * MotionEvent; repeated events simply reselect the same tab. Returning false leaves the event
     * unconsumed.
     */
    @OnTouch({R.id.course_tab_tv_1, R.id.course_tab_tv_2, R.id.course_tab_tv_3})
    public boolean onTouch(View v) {
        switch (v.getId()) {
            case R.id.course_tab_tv_1:
                selectedTab = directoryTab;
                updateEnterVisibility();
                break;
            case R.id.course_tab_tv_2:
                selectedTab = infoTab;
                break;
            case R.id.course_tab_tv_3:
                selectedTab = teacherTab;
                break;
        }
        selectTab(selectedTab);
        myPager.setCurrentItem(selectedTab, false);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 注销EventBus
        presenter.unregisterEventBus();
    }

    /**
     * The presenter's event subscription is paired with the resume/pause cycle: registered here
     * and unregistered in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 注册EventBus
        presenter.registerEventBus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 将此Activity加入到ActivityStack中
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    /**
     * Clears all three highlights and hides the enter button, then highlights one tab; only the
     * directory tab re-applies the status check, so the enter button can appear only there. A
     * value outside 0 to 2 leaves no tab highlighted.
     */
    public final void selectTab(int selectedTab) {
        courseTabTv_1.setSelected(false);
        courseTabTv_2.setSelected(false);
        courseTabTv_3.setSelected(false);
        enterTv.setVisibility(View.GONE);
        switch (selectedTab) {
            case directoryTab:
                courseTabTv_1.setSelected(true);
                updateEnterVisibility();
                break;
            case infoTab:
                courseTabTv_2.setSelected(true);
                break;
            case teacherTab:
                courseTabTv_3.setSelected(true);
                break;
        }
    }

    public final void updateEnterVisibility() {
        // Example: status 3 gives VISIBLE, status 4 gives GONE; only 2 and 3 show the button.
        enterTv.setVisibility(courseStatus == 2 || courseStatus == 3 ? View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.enter_tv, R.id.tv_buy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.enter_tv:
                // Reached only while enterTv is visible, which needs status 2 or 3 from a loaded
                // course, so course is set by then.
                Intent intent = new Intent(mContext, CourseChapterActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("id", id);
                intent.putExtra("teacherName", course.getTeacherName());
                startActivity(intent);
                break;
            case R.id.tv_buy:
                // Status 4 opens the chapter screen with an extra "from" of 1 and closes this
                // screen. Any other status goes to order confirmation when the price is above 0,
                // or enrols directly when it is 0 or less.
                if(courseStatus == 4) {
                    Intent intent1 = new Intent(mContext, CourseChapterActivity.class);
                    intent1.putExtra("name", course.getName());
                    intent1.putExtra("id", id);
                    intent1.putExtra("from", 1);
                    intent1.putExtra("teacherName", course.getTeacherName());
                    startActivity(intent1);
                    finish();
                } else {
                    if(course.getPrice() > 0) {
                        Intent intent1 = new Intent(mContext, OrderConfirmActivity.class);
                        intent1.putExtra("id", id);
                        intent1.putExtra("course", course);
                        startActivity(intent1);
                    } else {
                        //免费课程直接报名
                        buyCourse();
                    }
                }
                break;
        }
    }

    public void buyCourse() {
        // Does nothing when CheckNetwork.checkNetwork2 reports no network; otherwise it sends the
        // id with the fixed values 4 and 2, authenticated by the stored token.
        if (CheckNetwork.checkNetwork2(mContext)) {
            BuyPost post = new BuyPost(id, 4,2);
            presenter.buyCourse(MySp.getToken(mContext), post);
        }
    }

    public void loadCourseDetail() {
        // When the network check fails, neither the loading state nor the request happens, and the
        // empty view is left as it was.
        if (CheckNetwork.checkNetwork2(mContext)) {
            emptyView.setLoadingShowing(true);
            presenter.getCourseDetail(MySp.getToken(mContext), id);
        }
    }


    @Override
    public void finish() {
        // Resetting the static tab here makes the next instance open on the directory tab. An
        // instance destroyed by the system without finish keeps the old value for the next one.
        selectedTab = 0;
        super.finish();
    }

    @Override
    public CourseDetailsAction createPresenter() {
        // Passes this activity for both constructor arguments; the presenter reports back through
        // the CourseDetailsView methods above.
        return new CourseDetailsAction(this, this);
    }
}
