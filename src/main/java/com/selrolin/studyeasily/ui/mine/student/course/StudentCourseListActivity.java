/*
 * Shows a student's courses split into status tabs, one pager page each, filtered by a term picked
 * from a drop-down popup. At startup the activity asks the presenter for terms; showTerms builds
 * the popup, sets termId and tells the current page to reload. The page resets or advances pageNo
 * here and calls loadCourseList, which sends status, termId and pageNo to the presenter. The reply
 * arrives in showCourses and goes to the page that status points at by then. status, termId,
 * pageNo and selectedIndex are shared state, written by the tab, pager and popup listeners and by
 * the pages.
 */
package com.selrolin.studyeasily.ui.mine.student.course;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.StudentCourseListAction;
import com.selrolin.studyeasily.adapter.ScreeningAdapter;
import com.selrolin.studyeasily.model.StudentCourseDto;
import com.selrolin.studyeasily.model.TermDto;
import com.selrolin.studyeasily.ui.impl.StudentCourseListView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.base.MyFragmentPagerAdapter;
import com.syrator.garylianglib.util.cusview.TabSegment;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Package: com.selrolin.studyeasily.ui.mine.student.course
 * ClassName: StudentCourseListActivity
 * Description: 学生学习中心界面
 */

public class StudentCourseListActivity extends UserBaseActivity<StudentCourseListAction> implements StudentCourseListView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tab_segment)
    public TabSegment tabSegment;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.rl_grade)
    public RelativeLayout rlGrade;
    @BindView(R.id.tv_grade)
    public TextView tvGrade;

    /**
     * Built in initTabs over fragments; pages are kept by index, so fragments.get(status) is the
     * page for the current tab.
     */
    public MyFragmentPagerAdapter pagerAdapter;
    public ScreeningAdapter screeningAdapter;
    public boolean isRefresh = true;
    /**
     * Page of results to request; it is held here but moved by the pages. A refresh sets it to 1
     * and each load-more adds 1, so two load-mores after a refresh request page 3.
     */
    public int pageNo = 1;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels from R.array.arr_status; the size of this list fixes how many pages and tabs
     * exist.
     */
    public List<String> list;
    /**
     * Index of the shown tab and page; it is also sent as the course status filter and used to
     * route replies. It starts at 0.
     */
    public int status;
    /**
     * 0 means no term has been chosen yet; loadCourseList then fetches terms instead of courses.
     */
    public int termId = 0;
    /**
     * Stays null until the first term reply, so taps on the term row do nothing before then.
     */
    public PopupWindow popupWindow;
    public int selectedIndex = 0; //选中的学期下标

    @Override
    public StudentCourseListAction createPresenter() {
        return new StudentCourseListAction(this, this);
    }

    @Override
    public void init() {
        super.init();
        // Both context fields are this activity; the load methods below read them for the network
        // check and the stored token.
        mContext = mActicity = this;
        //加载学期
        loadTerms();
        //初始化学生课程
        initFragments();
    }

    @Override
    public void onError(String content, int code) {
        showToast(content);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_student_course_list;
    }

    /**
     * Static accessors used from the popup's item listener; setTermId writes the field and returns
     * the value it now holds.
     */
    public static ScreeningAdapter getScreeningAdapter(StudentCourseListActivity activity) {
        return activity.screeningAdapter;
    }

    public static int getTermId(StudentCourseListActivity activity) {
        return activity.termId;
    }

    public static int setTermId(StudentCourseListActivity activity, int termId) {
        activity.termId = termId;
        return activity.termId;
    }

    //加载课程列表数据
    public void loadCourseList(){
        // Without a term, the course request is skipped and terms are fetched instead; a non-empty
        // term reply sets termId and calls back here through the current page.
        if(termId == 0){
            loadTerms();
        }else{
            if(CheckNetwork.checkNetwork2(mActicity)){
                // A swipe shows the pages' loads before onPageSelected updates status; the pager
                // already holds the new page.
                status = viewPager.getCurrentItem();
                presenter.loadCourseList(MySp.getToken(mContext), status, termId,pageNo);
            }
        }
    }

    //加载学期
    public final void loadTerms() {
        // Offline, no request is made and termId stays as it is.
        if (CheckNetwork.checkNetwork2(mContext)) {
            presenter.loadTerms(MySp.getToken(mContext));
        }
    }

    //初始化tabs
    public void initTabs() {
        tabSegment.setDefaultNormalColor(ResUtil.getColor(R.color.c_9c9c9c));
        tabSegment.setDefaultSelectedColor(ResUtil.getColor(R.color.c_3e88e4));
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(true);
        // reset clears earlier tabs, so the loop below adds exactly one tab per label, in list
        // order.
        tabSegment.reset();

        for (int i = 0; i < list.size(); i++) {
            tabSegment.addTab(new TabSegment.Tab(list.get(i)));
        }

        // The adapter takes the fragments list, so initFragments must fill it first. A page limit
        // equal to the page count retains every created page, e.g. 4 pages with limit 4.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(status, false);
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                status = position;
                StudentCourseListFragment courseListFragment = (StudentCourseListFragment) fragments.get(status);
                courseListFragment.loadCourses(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With 3 labels the tabs use fixed mode; with 5 they use scrollable mode.
        if (list.size() <= 4) {
            tabSegment.setMode(TabSegment.MODE_FIXED);
        } else {
            tabSegment.setMode(TabSegment.MODE_SCROLLABLE);
        }
        tabSegment.setupWithViewPager(viewPager, false);
    }

    //初始化fragment课程
    public final void initFragments() {
        // Each page gets its own index as its status argument, so page i, tab i and label i line
        // up. initTabs needs this list and the filled fragments before it runs.
        list = Arrays.asList(getResources().getStringArray(R.array.arr_status));
        for (int i = 0; i < list.size(); i++) {
            fragments.add(StudentCourseListFragment.newInstance(i));
        }
        initTabs();

        // Tab selection also writes status, so status is already set before the pager's page
        // change fires.
        tabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                status = index;
            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }

    @OnClick(R.id.rl_grade)
    public void OnClick(View view) {
        // This only reuses the popup built by showTermPopup; each new term reply replaces that
        // popup.
        switch (view.getId()) {
            case R.id.rl_grade:
                if (popupWindow != null && rlGrade != null) {
                    popupWindow.showAsDropDown(rlGrade);
                    rlGrade.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Builds a fresh popup and adapter each time terms arrive, replacing screeningAdapter, which
     * showTerms and the item listener then read; the entry at selectedIndex is marked.
     */
    public final void showTermPopup(TermDto dto) {
        Log.e("xx", "dto:" + dto.getData().size());
        View termDtoView = LayoutInflater.from(mContext).inflate(R.layout.pop_screening, null);

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvScreening = termDtoView.findViewById(R.id.rv_screening);
        screeningAdapter = new ScreeningAdapter(mContext, dto.getData().size());
        rvScreening.setLayoutManager(new LinearLayoutManager(mContext));
        rvScreening.setAdapter(screeningAdapter);
        screeningAdapter.setNewData(dto.getData());
        screeningAdapter.setIndex(selectedIndex);
        screeningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a different term stores its id and index, marks it, shows its name and
                // reloads the current page from page 1; picking the current term only closes the
                // popup.
                if(getTermId(StudentCourseListActivity.this) != getScreeningAdapter(StudentCourseListActivity.this).getData().get(position).getId()){
                    setTermId(StudentCourseListActivity.this,getScreeningAdapter(StudentCourseListActivity.this).getData().get(position).getId());
                    selectedIndex = position;
                    getScreeningAdapter(StudentCourseListActivity.this).setIndex(position);
                    getScreeningAdapter(StudentCourseListActivity.this).notifyDataSetChanged();
                    tvGrade.setText(getScreeningAdapter(StudentCourseListActivity.this).getData().get(position).getName());
                    StudentCourseListFragment courseListFragment = (StudentCourseListFragment) fragments.get(status);
                    courseListFragment.loadCourses(true);
                    popupWindow.dismiss();
                }else{
                    popupWindow.dismiss();
                }

            }
        });

        // Closing by any path, item click or outside tap, leaves the term row visible.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlGrade.setVisibility(View.VISIBLE);
            }
        });

        popupWindow.setContentView(termDtoView);  //设置包含视图
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); //设置弹窗的背景
        popupWindow.setFocusable(true);//可以获取焦点，与用户进行交互
        popupWindow.setOutsideTouchable(true);//设置点击外部时弹窗消失
        popupWindow.setClippingEnabled(false); //弹窗可超出屏幕范围
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        // Fills in the title, sizes the status bar space over topView and makes the toolbar's back
        // arrow close the activity.
        fTitleTv.setText(ResUtil.getString(R.string.learning_center));
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack holds a weak reference, so listing the activity there does not keep it alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Event bus registration lasts only while the activity is in the foreground, paired with
        // the registration in onResume.
        presenter.unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
        // Each return to the foreground restarts at page 1 and reloads the current tab's courses,
        // or the terms while termId is 0.
        if(CollectionsUtils.isNotEmpty(fragments) && fragments.get(status) != null){
            isRefresh = true;
            pageNo = 1;
            loadCourseList();
        }
    }

    @Override
    public void showTerms(TermDto dto) {
        // The popup and screeningAdapter are rebuilt first, because the lines below read from the
        // new adapter.
        showTermPopup(dto);
        if(screeningAdapter.getData().size() != 0){
            // termId comes from the entry at selectedIndex; after that the index is set to 0,
            // entry 0 is marked and its name is shown.
            termId = screeningAdapter.getData().get(selectedIndex).getId();
            selectedIndex = 0;
            screeningAdapter.setIndex(selectedIndex);
            screeningAdapter.notifyDataSetChanged();
            tvGrade.setText(screeningAdapter.getData().get(selectedIndex).getName());
            // The reload goes through the page so that its refresh flag and pageNo are set before
            // loadCourseList sends the request.
            StudentCourseListFragment courseListFragment = (StudentCourseListFragment) fragments.get(status);
            courseListFragment.loadCourses(true);
        }
    }

    @Override
    public void showCourses(StudentCourseDto dto) {
        // The reply goes to the page at status when it arrives, which is the page that made the
        // request unless the tab changed in the meantime.
        StudentCourseListFragment courseListFragment = (StudentCourseListFragment) fragments.get(status);
        courseListFragment.showCourses(dto);
    }
}
