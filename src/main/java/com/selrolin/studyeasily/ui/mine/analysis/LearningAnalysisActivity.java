/*
 * Hosts four learning-analysis pages in a CustomViewPager and lets the user switch between them
 * from a popup list opened by tapping the title. At init, the list entries are read through
 * GetJsonDataUtil from AnalysisType.json and parsed with Gson. Choosing entry n marks it as
 * clicked, shows its name as the title and moves the pager to page n, so the JSON order must match
 * the fragment order. The selected page is kept in the static selectedIndex, which outlives each
 * instance and is reset to 0 only by finish. The pager adapter is attached after a 500 ms delay,
 * and onDestroy removes that pending work.
 */
package com.selrolin.studyeasily.ui.mine.analysis;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.AnalysisTypeAdapter;
import com.selrolin.studyeasily.model.AnalsisTypeDto;
import com.selrolin.studyeasily.ui.mine.student.analysis.StudentAttendanceFragment;
import com.selrolin.studyeasily.ui.mine.student.analysis.StudentTestRankingFragment;
import com.selrolin.studyeasily.ui.mine.teacher.analysis.TeacherTestRankingFragment;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.json.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.base.MyFragmentPagerAdapter;
import com.syrator.garylianglib.util.cusview.CustomViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LearningAnalysisActivity extends UserBaseActivity {

    @BindView(R.id.title_ll)
    public LinearLayout titleLl;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.myPager)
    public CustomViewPager myPager;

    public PopupWindow popupWindow;
    public AchivementFragment achievementFragment;
    public StudentTestRankingFragment studentTestRankingFragment;
    public StudentAttendanceFragment studentAttendanceFragment;
    public OnlineTimeFragment onlineTimeFragment;
    public TeacherTestRankingFragment teacherTestRankingFragment;
    /**
     * Page positions used as the switch labels in initViewPager; the position given by
     * tabTestRanking holds either the teacher or the student ranking fragment.
     */
    public final int tabAchievement = 0;
    public final int tabTestRanking = 1;
    public final int tabAttendance = 2;
    public final int tabOnlineTime = 3;
    /**
     * Number of pages that are built, and also the offscreen page limit, so every page stays in
     * memory once it has been created.
     */
    public int fragmentCount = 4;
    /**
     * Static, so a new instance opens on the page chosen last unless finish has reset it; the
     * delayed adapter setup reads it.
     */
    public static int selectedIndex = 0;

    public MyFragmentPagerAdapter pagerAdapter;
    /**
     * Posts the delayed adapter setup; it is created on the main thread, so that setup runs there.
     */
    private final Handler pagerHandler = new Handler();
    public ArrayList<Fragment> fragments;
    public List<AnalsisTypeDto> data = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_learninganalysis;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        // Loaded before the pager is built so the popup has its entries from the first tap.
        data = getType();
        initViewPager();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(view-> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void finish() {
        super.finish();
        // Resetting after super.finish makes the next launch start on the first page; if the
        // activity goes away without finish being called, the old value is kept.
        selectedIndex = 0;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending adapter setup when the screen is destroyed within the 500 ms delay.
        pagerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void initViewPager() {
        fragments = new ArrayList<>();
        // Building the list by index keeps it in tab order: index i holds the page for tab
        // constant i.
        for (int i = 0; i < fragmentCount; i++) {
            switch (i) {
                case tabAchievement:
                    achievementFragment = new AchivementFragment();
                    // When selectedIndex is not 0, every fragment, including the one that will be
                    // shown, is marked as not visible to the user before it is attached.
                    if (selectedIndex != 0)
                        achievementFragment.setUserVisibleHint(false);
                    fragments.add(achievementFragment);
                    break;
                case tabTestRanking:
                    //判断当前身份是否为老师
                    if (MySp.isTeacher(mContext)) {
                        // Only one of the two ranking fragments is created, so the other field
                        // stays null.
                        teacherTestRankingFragment = new TeacherTestRankingFragment();
                        if (selectedIndex != 0)
                            teacherTestRankingFragment.setUserVisibleHint(false);
                        fragments.add(teacherTestRankingFragment);
                    } else {
                        studentTestRankingFragment = new StudentTestRankingFragment();
                        if (selectedIndex != 0)
                            studentTestRankingFragment.setUserVisibleHint(false);
                        fragments.add(studentTestRankingFragment);
                    }
                    break;
                case tabAttendance:
                    studentAttendanceFragment = new StudentAttendanceFragment();
                    if (selectedIndex != 0)
                        studentAttendanceFragment.setUserVisibleHint(false);
                    fragments.add(studentAttendanceFragment);
                    break;
                case tabOnlineTime:
                    onlineTimeFragment = new OnlineTimeFragment();
                    if (selectedIndex != 0)
                        onlineTimeFragment.setUserVisibleHint(false);
                    fragments.add(onlineTimeFragment);
                    break;
            }
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setFragments(fragments);
        //延迟500毫秒后再设置适配器
        pagerHandler.postDelayed(new Runnable() {
            public void run() {
                // Sets the saved page without animation, and uses fragmentCount as the offscreen
                // limit so all four pages are kept.
                myPager.setAdapter(pagerAdapter);
                myPager.setCurrentItem(selectedIndex,false);
                myPager.setOffscreenPageLimit(fragmentCount);
            }
        }, 500);
    }

    /**
     * 获取学习类型
     */
    public final List<AnalsisTypeDto> getType() {
        // Expects a JSON array of AnalsisTypeDto objects; the TypeToken keeps the generic list
        // type for Gson.
        String json = new GetJsonDataUtil().getJson(this, "AnalysisType.json");
        List<AnalsisTypeDto> localData = new Gson().fromJson(json, new TypeToken<List<AnalsisTypeDto>>() {
        }.getType());
        return localData;
    }

    @OnClick({R.id.f_title_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.f_title_tv:
                show();
                break;
        }
    }

    /**
     * 展示学习类型
     */
    public final void show() {
        // Builds a new popup on each tap, but lists the shared data items, so the clicked flag
        // carries over between openings.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_analysis_type, null);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycerView);

        final AnalysisTypeAdapter analysisAdapter = new AnalysisTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(analysisAdapter);
        analysisAdapter.setNewData(data);
        analysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After this loop only the tapped position is flagged as clicked, since every
                // other entry is cleared.
                for (int i = 0; i < data.size(); i++)
                    data.get(i).setIsClick(i == position);
                analysisAdapter.notifyDataSetChanged();
                fTitleTv.setText(data.get(position).getName());
                // The list position is also the page index; for example, tapping the third entry
                // (position 2) shows the page at tabAttendance.
                selectedIndex = position;

                myPager.setCurrentItem(selectedIndex,false);
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xbb000000));
        // Being focusable and touchable outside lets a tap outside the popup or the back key
        // dismiss it; turning clipping off lets it extend past the screen bounds.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        // Anchors the popup under the title row.
        popupWindow.showAsDropDown(titleLl);
    }

    @Override
    public BaseAction createPresenter() {
        return null;
    }
}
